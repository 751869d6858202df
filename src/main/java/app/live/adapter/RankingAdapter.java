/*
 * Lists ranking entries sorted by numeric rank, in one of two modes chosen by a static category
 * shared by all instances: category "Team" shows a country logo looked up from the team name, and
 * any other category shows a player picture loaded from a URL built from the entry id. updateList
 * replaces the whole list and sorts it with RankingComparator. Companion.setCategory and
 * updateCategory change the mode, which rows pick up the next time they are bound. Images load
 * asynchronously through Coil, with the app icon as both placeholder and error image.
 */
package app.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.live.binding.RankingItemBinding;
import app.live.model.RankingItem;
import app.live.util.LayoutInflaters;
import app.live.util.TeamLogoMapper;

public final class RankingAdapter extends RecyclerView.Adapter<RankingViewHolder> {
    /**
     * Static accessor object; its setCategory simply forwards to updateCategory.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one value applies to every RankingAdapter; onBindViewHolder tests it with an
     * exact, case-sensitive match against "Team".
     */
    private static String category = "Team";
    /**
     * Owned by the adapter and filled only through updateList, which copies the caller's elements
     * into it.
     */
    private final ArrayList<RankingItem> rankingList = new ArrayList<>();

    /**
     * Changes the mode without notifying, so rows already on screen keep their old layout until
     * they are rebound.
     */
    public static final void updateCategory(String str) {
        RankingAdapter.category = str;
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int i) {
        RankingItem ranking = this.rankingList.get(i);
        holder.getBinding().setRanking(ranking);
        // String.valueOf turns a null rating into the text null.
        holder.getBinding().rating.setText(String.valueOf(ranking.getRating()));
        if (category.equals("Team")) {
            // Stays 0 when the team name matches none of the names below, and 0 is then passed to
            // the image loader unchanged.
            int logoResId = 0;
            holder.getBinding().setIsTeam(Boolean.TRUE);
            holder.getBinding().teamContainer.setVisibility(View.VISIBLE);
            holder.getBinding().playerInfo.setVisibility(View.GONE);
            // Each branch lowercases the team name with the default locale and compares it with
            // one full country name. On a match it uppercases a short code and asks
            // TeamLogoMapper.resolver for its drawable id. For example, "New Zealand" lowercases
            // to "new zealand", matches, and the resolver gets "NZ". A null name becomes the text
            // null, which matches nothing.
            String lowerCase = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
            if (lowerCase.equals("india")) {
                String upperCase = "ind".toUpperCase(Locale.getDefault());
                logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase);
            } else {
                String lowerCase2 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                if (lowerCase2.equals("australia")) {
                    String upperCase2 = "aus".toUpperCase(Locale.getDefault());
                    logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase2);
                } else {
                    String lowerCase3 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                    if (lowerCase3.equals("england")) {
                        String upperCase3 = "eng".toUpperCase(Locale.getDefault());
                        logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase3);
                    } else {
                        String lowerCase4 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                        if (lowerCase4.equals("new zealand")) {
                            String upperCase4 = "nz".toUpperCase(Locale.getDefault());
                            logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase4);
                        } else {
                            String lowerCase5 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                            if (lowerCase5.equals("south africa")) {
                                String upperCase5 = "rsa".toUpperCase(Locale.getDefault());
                                logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase5);
                            } else {
                                String lowerCase6 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                if (lowerCase6.equals("sri lanka")) {
                                    String upperCase6 = "sl".toUpperCase(Locale.getDefault());
                                    logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase6);
                                } else {
                                    String lowerCase7 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                    if (lowerCase7.equals("pakistan")) {
                                        String upperCase7 = "pak".toUpperCase(Locale.getDefault());
                                        logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase7);
                                    } else {
                                        String lowerCase8 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                        if (lowerCase8.equals("west indies")) {
                                            String upperCase8 = "wi".toUpperCase(Locale.getDefault());
                                            logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase8);
                                        } else {
                                            String lowerCase9 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                            if (lowerCase9.equals("bangladesh")) {
                                                String upperCase9 = "ban".toUpperCase(Locale.getDefault());
                                                logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase9);
                                            } else {
                                                String lowerCase10 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                                if (lowerCase10.equals("afghanistan")) {
                                                    String upperCase10 = "afg".toUpperCase(Locale.getDefault());
                                                    logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase10);
                                                } else {
                                                    String lowerCase11 = String.valueOf(ranking.getTeamName()).toLowerCase(Locale.getDefault());
                                                    if (lowerCase11.equals("zimbabwe")) {
                                                        String upperCase11 = "zim".toUpperCase(Locale.getDefault());
                                                        logoResId = TeamLogoMapper.resolver.getLogoResId(upperCase11);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CircleImageView circleImageView = holder.getBinding().playerImage;
            // Boxed so the request data is an Integer, which Coil reads as a drawable resource id.
            Integer logo = logoResId;
            // The loader comes from the view's context, and the request targets the view itself.
            // enqueue returns at once while the image loads in the background.
            ImageLoader imageLoader = Coil.imageLoader(circleImageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(circleImageView.getContext());
            builder.data(logo);
            ImageRequest.Builder withTarget = builder.target(circleImageView);
            withTarget.placeholder(R.drawable.app_icon);
            withTarget.error(R.drawable.app_icon);
            imageLoader.enqueue(withTarget.build());
        } else {
            // Player mode: the picture URL is a fixed base followed by the entry id and a .png
            // suffix, so an entry with id 42 requests the file 42.png.
            holder.getBinding().setIsTeam(Boolean.FALSE);
            CircleImageView circleImageView2 = holder.getBinding().playerImage;
            String imageUrl = "https://media.example/players/" + ranking.getId() + ".png";
            ImageLoader imageLoader2 = Coil.imageLoader(circleImageView2.getContext());
            ImageRequest.Builder builder2 = new ImageRequest.Builder(circleImageView2.getContext());
            builder2.data(imageUrl);
            ImageRequest.Builder withTarget2 = builder2.target(circleImageView2);
            withTarget2.placeholder(R.drawable.app_icon);
            withTarget2.error(R.drawable.app_icon);
            imageLoader2.enqueue(withTarget2.build());
        }
        // Only the last position hides its divider.
        if (getItemCount() == i + 1) {
            holder.getBinding().divider.setVisibility(View.GONE);
        } else {
            holder.getBinding().divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater is taken from the parent view through LayoutInflaters, so this adapter
        // needs no activity reference.
        RankingItemBinding binding = RankingItemBinding.inflate(LayoutInflaters.getLayoutInflater(viewGroup), viewGroup, false);
        return new RankingViewHolder(binding);
    }

    /**
     * The old size is read for the removal notice before clear, which would make it 0. The method
     * then copies the new items, sorts them and notifies insertion of the new count. Lists of zero
     * or one item skip sorting. Ranks "3", "1" and "x" end up ordered "x", "1", "3", because a
     * rank that is not a number counts as 0.
     */
    public final void updateList(List<RankingItem> list) {
        notifyItemRangeRemoved(0, this.rankingList.size());
        this.rankingList.clear();
        this.rankingList.addAll(list);
        if (this.rankingList.size() > 1) {
            CollectionsKt.sortWith(this.rankingList, new RankingComparator());
        }
        notifyItemRangeInserted(0, this.rankingList.size());
    }

    @Override
    public int getItemCount() {
        return this.rankingList.size();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes and ignores a marker argument and delegates to the private constructor; the static
         * Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setCategory(String str) {
            RankingAdapter.updateCategory(str);
        }
    }
}
