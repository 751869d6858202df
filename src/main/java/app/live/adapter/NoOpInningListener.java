/*
 * Default inning callback for InningsAdapter: unboxes the inning number, ignores it and returns
 * Unit, through one shared INSTANCE.
 */
package app.live.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpInningListener extends Lambda implements Function1 {
    public static final NoOpInningListener INSTANCE = new NoOpInningListener();

    NoOpInningListener() {
        super(1);
    }

    public final void accept(int i) {
    }

    @Override
    public Object invoke(Object inning) {
        accept(((Number) inning).intValue());
        return Unit.INSTANCE;
    }
}
