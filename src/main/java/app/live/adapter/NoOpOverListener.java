/*
 * Default over callback for OverAdapter: unboxes the over number, ignores it and returns Unit,
 * through one shared INSTANCE.
 */
package app.live.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpOverListener extends Lambda implements Function1 {

    public static final NoOpOverListener INSTANCE = new NoOpOverListener();

    NoOpOverListener() {
        super(1);
    }

    public final void accept(int i) {
    }

    @Override
    public Object invoke(Object over) {
        accept(((Number) over).intValue());
        return Unit.INSTANCE;
    }
}
