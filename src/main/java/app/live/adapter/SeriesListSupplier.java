/*
 * Supplies a new empty ArrayList as a zero-argument function. SeriesAdapter uses the single
 * INSTANCE as the lazy initializer of its series list, and super(0) sets that arity.
 */
package app.live.adapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.live.model.Series;

final class SeriesListSupplier extends Lambda<List<Series>> implements Function0<List<Series>> {
    public static final SeriesListSupplier INSTANCE = new SeriesListSupplier();

    SeriesListSupplier() {
        super(0);
    }

    @Override
    public final List<Series> invoke() {
        return new ArrayList<>();
    }
}
