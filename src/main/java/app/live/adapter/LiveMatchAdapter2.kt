/*
 * RecyclerView adapter that shows one card per live cricket match, with the score status, team
 * logos and a toss icon. replaceItems swaps the whole list, and updateLiveMatches merges fresh
 * data by matchId: started matches stay or are added, and any other match is dropped. For each
 * row, onBindViewHolder first stores the row's index and binding in shared fields, because
 * updateStatus reads those fields rather than taking parameters. It then binds the model, picks
 * the test or limited-overs layout, loads logos with Coil and sets the toss icons. Tapping a card
 * opens LiveLineActivity with that match and increments a preference counter.
 */
package app.live.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.binding.LiveMatchBinding
import coil.Coil
import coil.request.ImageRequest
import com.test.live.R
import com.test.live.activity.LiveLineActivity
import model.LiveMatchModel
import app.live.util.TeamLogoMapper
import utils.PreferenceUtils

class LiveMatchAdapter2(private val mActivity: Activity) : RecyclerView.Adapter<LiveMatchAdapter2.MatchViewHolder>() {
    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without looking
     * them up again.
     */
    class MatchViewHolder(private val binding: LiveMatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): LiveMatchBinding{
            return binding
        }
    }
    /**
     * Display order of the rows; getItemCount reads its size, and both update methods edit it in
     * place.
     */
    private val items by lazy { mutableListOf<LiveMatchModel>() }
    /**
     * Applied as the row height in onCreateViewHolder, so setItemHeight only affects rows created
     * after it is called; -1 is the MATCH_PARENT value of ViewGroup.LayoutParams.
     */
    private var itemHeight = -1
    private val inflater = mActivity.layoutInflater
    /**
     * The binding of the row currently being bound, which updateStatus writes to. Reading it
     * before any row is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveMatchBinding
    private var balls = 0
    private var runs = 0
    private var position = 0

    // Shows the current run rate, or the lead/trail for test matches
    private fun updateStatus() {
        // An exact, case-insensitive "100b" means the overs field already holds a ball count, so
        // "45" gives 45 balls; other types go through oversToBalls.
        if (!items[position].matchType.equals("100b", ignoreCase = true)) {
            // For most formats the overs figure is turned into balls bowled, so the run rate below
            // multiplies by 6.
            balls = oversToBalls(items[position].overs!!.trim())
        } else {
            balls = items[position].overs!!.trim().toFloat().toInt()
        }
        // Throws if team1Score is null or not a whole number, so every row needs a numeric
        // first-innings score.
        runs = items[position].team1Score!!.toInt()
        // Worked example: 120 runs with overs "15.3" gives 93 balls, then 120 / 93 * 6 = 7.74 per
        // over; for a 100b row with 45 balls it is 120 / 45 = 2.67 per ball.
        val crr: Float =
            if (!items[position].matchType.contains("100b")) {
                (items[position].team1Score!!.toFloat()) / (balls) * 6
            } else {
                (items[position].team1Score!!.toFloat()) / (balls)
            }
        // With no balls yet, 0/0 gives NaN and runs from extras give Infinity; both are shown as
        // 0.00 instead.
        if (!crr.isFinite()) {
            binding.crrText.text = "CRR: 0.00"
        } else {
            binding.crrText.text = "CRR: " + String.format("%.2f", crr)
        }
        // For test matches the run rate set above is replaced by a lead or trail figure, using
        // both innings of each team; this check is case-sensitive.
        if (items[position].matchType.contains("test")) {
            val team1SecondRuns: Int = items[position].team1SecondScore!!.toInt()
            val team1Runs: Int = items[position].team1Score!!.toInt()
            val team2SecondRuns: Int = items[position].team2SecondScore!!.toInt()
            val team2Runs: Int = items[position].team2Score!!.toInt()
            val team1Total: Int = team1SecondRuns + team1Runs
            val team2Total: Int = team2SecondRuns + team2Runs
            // Leaves team1Runs out, so with team1 on 120 and every other innings at 0 the text is
            // still cleared.
            val allTotalsAreZero: Boolean = (team1SecondRuns == 0 && team2SecondRuns == 0 && team2Runs == 0)
            if (allTotalsAreZero) {
                binding.crrText.text = ""
            } else {
                // When all four innings are non-zero, none of the branches below runs, and the
                // run-rate text stays.
                val allTotalsAreNonZero: Boolean = (team1SecondRuns != 0 && team1Runs != 0 && team2SecondRuns != 0 && team2Runs != 0)
                if (!allTotalsAreNonZero) {
                    // Example: team1 250 + 0 against team2 180 + 0 gives "Lead by 70 run".
                    if (team1Total > team2Total) {
                        binding.crrText.text =
                            items[position].team1Name + " Lead by " + (team1Total - team2Total) + " run"
                    } else if (team1Total < team2Total) {
                        binding.crrText.text = items[position].team1Name + " Trial by " + (team2Total - team1Total) + " run"
                    } else if (team1Total == team2Total) {
                        // Equal non-zero totals give a trail of 0 runs.
                        if (team1Total != 0 || team2Total != 0) {
                            binding.crrText.text = items[position].team1Name + " Trial by " + (team2Total - team1Total) + " run"
                        } else {
                            binding.crrText.text = ""
                        }
                    }
                }
            }
        } else if (items[position].matchType.contains("T20") || items[position].matchType.contains("T10")) {
        } else if (items[position].matchType.contains("ODI")) {
        }
    }

    /**
     * Reads overs as whole overs plus balls after the point: "15.3" gives 15 * 6 + 3 = 93.
     * Math.round absorbs float error, since 0.3 * 10 can come out as 2.9999. Text that does not
     * parse gives 0 balls, which updateStatus shows as 0.00.
     */
    private fun oversToBalls(oversString: String): Int {
        // Convert the string to a Float
        val oversFloat = try {
            oversString.toFloat()
        } catch (e: Exception) {
            return 0
        }

        val wholeOvers = oversFloat.toInt() // Whole number part of overs

        // Digit after the decimal point counts balls, each whole over counts six
        return Math.round((oversFloat - wholeOvers) * 10 + wholeOvers * 6)
    }
    /**
     * Passing the model as an extra requires LiveMatchModel to match one of Intent.putExtra's
     * Parcelable or Serializable overloads.
     */
    private fun openLiveLine(position: Int, view: View) {
        val intent = Intent(mActivity, LiveLineActivity::class.java).apply {
            putExtra("match_data", items[position])
        }
        mActivity.startActivity(intent)
        // Counts every opened match in preferences; a missing key is read back through
        // PreferenceUtils.getInt before adding 1.
        PreferenceUtils.putInt(mActivity, "auth_id_home_count", PreferenceUtils.getInt(mActivity, "auth_id_home_count") + 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MatchViewHolder {
        // Inflating with the parent but not attaching makes the root get RecyclerView layout
        // params, which the cast below depends on.
        val binding = LiveMatchBinding.inflate(inflater, parent, false)
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = itemHeight
        binding.root.layoutParams = layoutParams
        // Sets the shared field, and getBinding then hands that same binding to the new holder.
        setBinding(binding)
        return  MatchViewHolder(getBinding())
    }
    fun getBinding(): LiveMatchBinding {
        return binding
    }
    fun setBinding(binding: LiveMatchBinding){
        this.binding = binding
    }
    fun setItemHeight(height: Int) {
        itemHeight = height
    }
    /**
     * Clears and refills the list, then redraws every row.
     */
    fun replaceItems(mdata: List<LiveMatchModel>) {
        items.clear()
        items.addAll(mdata)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(
        holder: MatchViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {

        // Must come before updateStatus, which indexes items by this field instead of by the
        // parameter.
        this.position = position
        setBinding(holder.getBinding())
        updateStatus()
        val data = items[position]
        holder.getBinding().setMatch(data)
        holder.getBinding().matchTitle.isSelected = true
        // Exact case-insensitive "test" here, while updateStatus uses a case-sensitive contains,
        // so the two checks can disagree on a type such as "Test".
        if (data.matchType.equals("test", ignoreCase = true)) {
            holder.getBinding().odiLayout.visibility = View.GONE
            holder.getBinding().testLayout.visibility = View.VISIBLE
        } else {
            holder.getBinding().testLayout.visibility = View.GONE
            holder.getBinding().odiLayout.visibility = View.VISIBLE
        }
        // Throws if status is null; when set, it repeats the same layout choice made just above.
        if (data.status!!.equals("started", ignoreCase = true)){
                if (data.matchType.equals("test", ignoreCase = true)) {
                    holder.getBinding().odiLayout.visibility = View.GONE
                    holder.getBinding().testLayout.visibility = View.VISIBLE
                } else {
                    holder.getBinding().testLayout.visibility = View.GONE
                    holder.getBinding().odiLayout.visibility = View.VISIBLE
                }
            }
            // The listener captures this bind's position; notifyDataSetChanged after each list
            // change rebinds rows, so the index stays current.
            holder.getBinding().matchCard.setOnClickListener{
                openLiveLine(position, it)
            }
            // Logos are requested for both layouts on every bind, whichever one is visible; the
            // app icon shows while loading and when a load fails.
            val team1OdiLogo =
                TeamLogoMapper.logoFor(
                    data.team1Name!!
                )
            val imageLoader = Coil.imageLoader(holder.getBinding().team1LogoOdi.context)
            val request = ImageRequest.Builder(holder.getBinding().team1LogoOdi.context)
                .data(team1OdiLogo)
                .target(holder.getBinding().team1LogoOdi)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon).build()
            imageLoader.enqueue(request)

            val team2OdiLogo =
                TeamLogoMapper.logoFor(
                    data.team2Name!!
                )
            val imageLoader2 = Coil.imageLoader(holder.getBinding().team2LogoOdi.context)
            val request2 = ImageRequest.Builder(holder.getBinding().team2LogoOdi.context)
                .data(team2OdiLogo)
                .target(holder.getBinding().team2LogoOdi)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon).build()
            imageLoader2.enqueue(request2)

            // test

            val team1TestLogo =
                TeamLogoMapper.logoFor(
                    data.team1Name!!
                )
            val imageLoader3 = Coil.imageLoader(holder.getBinding().team1LogoTest.context)
            val request3 = ImageRequest.Builder(holder.getBinding().team1LogoTest.context)
                .data(team1TestLogo)
                .target(holder.getBinding().team1LogoTest)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon).build()
            imageLoader3.enqueue(request3)

            val team2TestLogo =
                TeamLogoMapper.logoFor(
                    data.team2Name!!
                )
            val imageLoader4 = Coil.imageLoader(holder.getBinding().team2LogoTest.context)
            val request4 = ImageRequest.Builder(holder.getBinding().team2LogoTest.context)
                .data(team2TestLogo)
                .target(holder.getBinding().team2LogoTest)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon).build()
            imageLoader4.enqueue(request4)
            // Icons from an earlier binding of this row are hidden first, so with no toss winner or
            // no decision no toss icon shows.
            holder.getBinding().team1TossOdi.visibility = View.GONE
            holder.getBinding().team2TossOdi.visibility = View.GONE
            holder.getBinding().team1TossTest.visibility = View.GONE
            holder.getBinding().team2TossTest.visibility = View.GONE
            // With no toss winner or no decision, every toss icon stays hidden.
            if (data.tossWinner.isNullOrEmpty() || data.tossDecision.isNullOrEmpty()){

            } else{
                if (data.matchType.equals("test", ignoreCase = true)) {
                    // Only a case-insensitive match with team1FullName marks team 1; any other
                    // winner, including a spelling that does not match, puts the icon on team 2.
                    if (data.tossWinner!!.equals(data.team1FullName, ignoreCase = true)) {
                        // Any decision other than "bat" shows the ball icon.
                        if (data.tossDecision.equals("bat", ignoreCase = true)) {
                            holder.getBinding().team1TossOdi.visibility = View.GONE
                            holder.getBinding().team1TossTest.visibility = View.VISIBLE
                            holder.getBinding().team1TossTest.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_bat))
                        } else {
                            holder.getBinding().team1TossOdi.visibility = View.GONE
                            holder.getBinding().team1TossTest.visibility = View.VISIBLE
                            holder.getBinding().team1TossTest.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_ball))
                        }
                    } else {
                        if (data.tossDecision.equals("bat", ignoreCase = true)) {
                            holder.getBinding().team2TossOdi.visibility = View.GONE
                            holder.getBinding().team2TossTest.visibility = View.VISIBLE
                            holder.getBinding().team2TossTest.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_bat))
                        } else {
                            holder.getBinding().team2TossOdi.visibility = View.GONE
                            holder.getBinding().team2TossTest.visibility = View.VISIBLE
                            holder.getBinding().team2TossTest.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_ball))
                        }
                    }
                } else {
                    if (data.tossWinner!!.equals(data.team1FullName, ignoreCase = true)) {
                        if (data.tossDecision.equals("bat", ignoreCase = true)) {
                            holder.getBinding().team1TossTest.visibility = View.GONE
                            holder.getBinding().team1TossOdi.visibility = View.VISIBLE
                            holder.getBinding().team1TossOdi.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_bat))
                        } else {
                            holder.getBinding().team1TossTest.visibility = View.GONE
                            holder.getBinding().team1TossOdi.visibility = View.VISIBLE
                            holder.getBinding().team1TossOdi.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_ball))
                        }
                    } else {
                        if (data.tossDecision.equals("bat", ignoreCase = true)) {
                            holder.getBinding().team2TossTest.visibility = View.GONE
                            holder.getBinding().team2TossOdi.visibility = View.VISIBLE
                            holder.getBinding().team2TossOdi.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_bat))
                        } else {
                            holder.getBinding().team2TossTest.visibility = View.GONE
                            holder.getBinding().team2TossOdi.visibility = View.VISIBLE
                            holder.getBinding().team2TossOdi.setImageDrawable(mActivity.resources.getDrawable(R.drawable.small_ball))
                        }
                    }
                }
            }

    }

    /**
     * Example: items [A, B] with live [B started, C started, A finished]. B is replaced at index
     * 1, C is added at the front to give [C, A, B], and A is removed to give [C, B].
     */
    fun updateLiveMatches(live: List<LiveMatchModel>) {
        // The snapshot tells which matches are known. Their indexes are looked up in `items`, which
        // the loop edits.
        val mdata = mutableListOf<LiveMatchModel>()
        mdata.addAll(items)
        for (i in live.indices) {
            var found = false
            for (j in mdata.indices) {
                if (mdata[j].matchId == live[i].matchId) {
                    // The index is searched again in items, because earlier insertions at the
                    // front shift positions away from the snapshot.
                    val index = items.indexOfFirst { it.matchId == live[i].matchId }
                    items.removeAt(index)
                    // Only a "started" copy goes back at the old index, so finished or other
                    // statuses drop the match from the list.
                    if (live[i].status == "started") {
                        items.add(index, live[i])
                        println("live "+live[i].matchId)
                    } else {
                        println("${live[i].matchId} ${live[i].status}")
                    }
                    found = true
                }
            }
            // Unknown matches that are not started are ignored, and new started ones go to the
            // top.
            if (!found && live[i].status == "started") {
                items.add(0, live[i])
            }
        }
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = items.size

    /**
     * The id follows the position, not the match, so it changes whenever rows move.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Every position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

}
