/*
 * Orders RankingItem entries by rank parsed as an integer, so "2" comes before "10". A null or
 * non-numeric rank counts as 0 and sorts ahead of every positive rank.
 */
package app.live.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import app.live.model.RankingItem;

public final class RankingComparator<T> implements Comparator {
    /**
     * Both arguments are cast to RankingItem, so any other type throws ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        String firstRank = ((RankingItem) first).getRank();
        Integer secondValue = null;
        Integer firstValue = firstRank != null ? StringsKt.toIntOrNull(firstRank) : null;
        int firstInt = firstValue != null ? firstValue.intValue() : 0;
        String secondRank = ((RankingItem) second).getRank();
        if (secondRank != null) {
            secondValue = StringsKt.toIntOrNull(secondRank);
        }
        return ComparisonsKt.compareValues(firstInt, secondValue != null ? secondValue.intValue() : 0);
    }
}
