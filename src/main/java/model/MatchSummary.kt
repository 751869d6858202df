package model

import kotlinx.serialization.Serializable

/**
 * The live line's market as the feed sends it: the test market (two teams and the draw, back and
 * lay), the market rate, the session rate and the favourite. LiveLineBindingImpl reads the
 * getters, the page the plain accessors.
 */
@Serializable
class MatchSummary(
    val statusText: String? = null,
    private val team1Name: String? = null,
    private val team1Back: String = "",
    private val team1Lay: String = "",
    private val team2Name: String? = null,
    private val team2Back: String = "",
    private val team2Lay: String = "",
    private val drawName: String? = null,
    private val drawBack: String = "",
    private val drawLay: String = "",
    private val testFavorite: String = "",
    /** The favourite's team code. */
    private val favoriteTeam: String = "",
    private val marketBack: String = "",
    private val marketLay: String = "",
    private val sessionNo: String = "",
    private val sessionYes: String = "",
    /** The session's length: overs, or balls in a 100-ball match. */
    private val sessionOvers: String = "",
    /** "true" while the market is suspended. */
    private val suspended: String = "",
) {
    fun getMarketText1() = team1Name
    fun getMarketText2() = team1Back
    fun getMarketText3() = team1Lay
    fun getMarketText4() = team2Name
    fun getMarketText5() = team2Back
    fun getMarketText6() = team2Lay
    fun getMarketText7() = drawName
    fun getMarketText8() = drawBack
    fun getMarketText9() = drawLay
    fun getOdiRate1() = marketBack
    fun getOdiRate2() = marketLay
    fun getSessionRate1() = sessionNo
    fun getSessionRate2() = sessionYes
    fun getSessionRate3() = sessionOvers
    fun getFavouriteTeam() = favoriteTeam
    fun team1Back() = team1Back
    fun team1Lay() = team1Lay
    fun team2Back() = team2Back
    fun team2Lay() = team2Lay
    fun drawBack() = drawBack
    fun drawLay() = drawLay
    fun testFavorite() = testFavorite
    fun favoriteTeam() = favoriteTeam
    fun marketBack() = marketBack
    fun marketLay() = marketLay
    fun sessionNo() = sessionNo
    fun sessionYes() = sessionYes
    fun sessionOvers() = sessionOvers
    fun suspended() = suspended
}
