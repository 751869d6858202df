/*
 * A function object that returns a new empty ArrayList on each invoke. LiveMatchAdapter passes the
 * shared INSTANCE to lazy, so its match list is built once.
 */
package app.live.adapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import model.LiveMatchModel;

import java.util.ArrayList;
import java.util.List;

final class MatchListFactory extends Lambda<List<LiveMatchModel>> implements Function0<List<LiveMatchModel>> {
    public static final MatchListFactory INSTANCE = new MatchListFactory();

    MatchListFactory() {
        super(0);
    }

    @Override
    public final List<LiveMatchModel> invoke() {
        return new ArrayList<>();
    }
}
