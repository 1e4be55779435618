/*
 * Binds the views of one ConstraintLayout-rooted layout resource to typed, final fields so callers
 * can use them without doing their own lookups. Callers either inflate the resource through one of
 * the two inflate methods, both of which end in bind, or hand an already inflated root straight to
 * bind. bind looks up 36 child views by ID in a fixed order. It stops at the first one that is
 * missing and throws with that view's resource name; otherwise it passes every found view to the
 * private constructor. The resulting object only holds references, keeps no other state and never
 * looks a view up again.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovia.cloud.main.ui.views.MySeekBar;
import com.dranorix.lib.view.custom.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ActivitySubjectCourseDetailBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot(); it is the exact View given to bind, so it must
     * be a ConstraintLayout or the cast in bind fails before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and assigned once in the constructor, and bind reaches the
     * constructor only after checking each lookup for null, so none of them is null on a returned
     * binding.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * bgBottom and div are typed only as View, so any view class under those IDs passes bind, and
     * callers get just the base View API for them.
     */
    @NonNull
    public final View bgBottom;

    @NonNull
    public final ConstraintLayout clMine;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Declared as the app's MySeekBar class, so the view under ViewIds.currentProgress must be
     * that class or a subclass; a plain SeekBar there would pass the null check but fail the
     * implicit cast in bind with a ClassCastException.
     */
    @NonNull
    public final MySeekBar currentProgress;

    @NonNull
    public final View div;

    /**
     * A ConstraintLayout Group is a helper that lists other views by ID; setting its visibility
     * also changes the visibility of every view it references, rather than acting as a container
     * for them.
     */
    @NonNull
    public final Group groupBottom;

    /**
     * Typed with RoundedImageView rather than ImageView, so a plain ImageView under this ID would
     * fail the cast in bind.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivContactTeacher;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llFission;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * Nothing in this binding links this TabLayout to vpContent; any connection between the two,
     * for example through TabLayoutMediator, has to be made by the code that uses the binding.
     */
    @NonNull
    public final TabLayout tabSubject;

    /**
     * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, so the layout must
     * declare the AppCompat class or a subclass under this ID for the cast in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvAvailableCount;

    @NonNull
    public final TextView tvAwardName;

    @NonNull
    public final TextView tvBuyTips;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvFollow;

    /**
     * Typed as ImageView, unlike the TextView fields around it; the view under ViewIds.tvInvite
     * must be an ImageView or subclass, and TextView methods such as setText are not available
     * through this field.
     */
    @NonNull
    public final ImageView tvInvite;

    @NonNull
    public final TextView tvMyInvite;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvSignCount;

    @NonNull
    public final TextView tvSupportNow;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToInvite;

    @NonNull
    public final TextView tvTotal;

    /**
     * A ViewPager2 shows no pages until an adapter is set on it, and this binding sets none.
     */
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Private so instances come only from bind, which guarantees every argument was found. The
     * parameter order must match the argument list in bind exactly, because many parameters share
     * a type: swapping two TextView arguments would still compile but would bind the wrong views
     * to those fields.
     */
    private ActivitySubjectCourseDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull View bgBottom,
            @NonNull ConstraintLayout clMine,
            @NonNull ConstraintLayout clTop,
            @NonNull MySeekBar currentProgress,
            @NonNull View div,
            @NonNull Group groupBottom,
            @NonNull RoundedImageView ivAvatar,
            @NonNull ImageView ivContactTeacher,
            @NonNull ImageView ivImage,
            @NonNull ImageView ivTips,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llFission,
            @NonNull LinearLayout llInfo,
            @NonNull TabLayout tabSubject,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView tvAvailableCount,
            @NonNull TextView tvAwardName,
            @NonNull TextView tvBuyTips,
            @NonNull TextView tvCountdownTime,
            @NonNull TextView tvFollow,
            @NonNull ImageView tvInvite,
            @NonNull TextView tvMyInvite,
            @NonNull TextView tvName,
            @NonNull TextView tvOriginPrice,
            @NonNull TextView tvPrice,
            @NonNull TextView tvRank,
            @NonNull TextView tvSecondTitle,
            @NonNull TextView tvSignCount,
            @NonNull TextView tvSupportNow,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle,
            @NonNull TextView tvToInvite,
            @NonNull TextView tvTotal,
            @NonNull ViewPager2 vpContent
    ) {
        // Plain field assignments; the constructor does no checking or view work of its own and
        // relies on bind for non-null values.
        this.rootView = rootView;
        this.appbar = appbar;
        this.bgBottom = bgBottom;
        this.clMine = clMine;
        this.clTop = clTop;
        this.currentProgress = currentProgress;
        this.div = div;
        this.groupBottom = groupBottom;
        this.ivAvatar = ivAvatar;
        this.ivContactTeacher = ivContactTeacher;
        this.ivImage = ivImage;
        this.ivTips = ivTips;
        this.llBottom = llBottom;
        this.llFission = llFission;
        this.llInfo = llInfo;
        this.tabSubject = tabSubject;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvAvailableCount = tvAvailableCount;
        this.tvAwardName = tvAwardName;
        this.tvBuyTips = tvBuyTips;
        this.tvCountdownTime = tvCountdownTime;
        this.tvFollow = tvFollow;
        this.tvInvite = tvInvite;
        this.tvMyInvite = tvMyInvite;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvRank = tvRank;
        this.tvSecondTitle = tvSecondTitle;
        this.tvSignCount = tvSignCount;
        this.tvSupportNow = tvSupportNow;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvToInvite = tvToInvite;
        this.tvTotal = tvTotal;
        this.vpContent = vpContent;
    }

    /**
     * Returns the same root object on every call; the binding itself is not a View, so this root
     * is what gets added to a window or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout using the provided LayoutInflater.
     *
     * @param inflater the LayoutInflater to use
     * @return the inflated layout binding
     */
    @NonNull
    public static ActivitySubjectCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the layout_
        // attributes on the resource's root element are not applied. Because attachToParent is
        // false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout using the provided LayoutInflater and optionally attaches it to the parent.
     *
     * @param inflater the LayoutInflater to use
     * @param parent the parent ViewGroup to attach to
     * @param attachToParent whether to attach to the parent ViewGroup
     * @return the inflated layout binding
     */
    @NonNull
    public static ActivitySubjectCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // with attachment it would return the parent instead of the inflated root, and bind would
        // then search the wrong view. The parent is still passed so the root gets LayoutParams
        // generated for that parent.
        View root = inflater.inflate(ResourceIdsPrimary.activitySubjectCourseDetail, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent here makes addView
        // throw NullPointerException before any binding is made.
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the LayoutParams it
            // received from inflate.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the exception is thrown while the
        // root is already added to the parent.
        return bind(root);
    }

    /**
     * Binds the layout using the provided root View.
     *
     * @param root the root View for binding
     * @return the bound layout binding
     */
    @NonNull
    public static ActivitySubjectCourseDetailBinding bind(@NonNull View root) {
        // Holds the ID of the lookup in progress; it is declared outside the labelled block so
        // that the throw after the block can report which ID failed.
        int id;
        // Each lookup is nested inside the null check of the one before it, so control reaches the
        // return only when all 36 views are found. The first null skips every remaining lookup and
        // falls out of the block to the throw.
        missingId: {
            // id is assigned before each findViewById, so when a lookup returns null, id still
            // names that view. For example, if appbar through tvPrice are all found but tvRank is
            // not, id equals ViewIds.tvRank when control leaves the block.
            id = ViewIds.appbar;
            // findViewById searches root itself and its descendants and returns the first match.
            // Its generic result is cast to the declared local type, so a view of the wrong class
            // throws ClassCastException here instead of reaching the null check.
            AppBarLayout appbar = root.findViewById(id);
            if (appbar != null) {
                id = ViewIds.bgBottom;
                View bgBottom = root.findViewById(id);
                if (bgBottom != null) {
                    id = ViewIds.clMine;
                    ConstraintLayout clMine = root.findViewById(id);
                    if (clMine != null) {
                        id = ViewIds.clTop;
                        ConstraintLayout clTop = root.findViewById(id);
                        if (clTop != null) {
                            id = ViewIds.currentProgress;
                            MySeekBar currentProgress = root.findViewById(id);
                            if (currentProgress != null) {
                                id = ViewIds.div;
                                View div = root.findViewById(id);
                                if (div != null) {
                                    id = ViewIds.groupBottom;
                                    Group groupBottom = root.findViewById(id);
                                    if (groupBottom != null) {
                                        id = ViewIds.ivAvatar;
                                        RoundedImageView ivAvatar = root.findViewById(id);
                                        if (ivAvatar != null) {
                                            id = ViewIds.ivContactTeacher;
                                            ImageView ivContactTeacher = root.findViewById(id);
                                            if (ivContactTeacher != null) {
                                                id = ViewIds.ivImage;
                                                ImageView ivImage = root.findViewById(id);
                                                if (ivImage != null) {
                                                    id = ViewIds.ivTips;
                                                    ImageView ivTips = root.findViewById(id);
                                                    if (ivTips != null) {
                                                        id = ViewIds.llBottom;
                                                        LinearLayout llBottom = root.findViewById(id);
                                                        if (llBottom != null) {
                                                            id = ViewIds.llFission;
                                                            LinearLayout llFission = root.findViewById(id);
                                                            if (llFission != null) {
                                                                id = ViewIds.llInfo;
                                                                LinearLayout llInfo = root.findViewById(id);
                                                                if (llInfo != null) {
                                                                    id = ViewIds.tabSubject;
                                                                    TabLayout tabSubject = root.findViewById(id);
                                                                    if (tabSubject != null) {
                                                                        id = ViewIds.toolbar;
                                                                        Toolbar toolbar = root.findViewById(id);
                                                                        if (toolbar != null) {
                                                                            id = ViewIds.toolbarLayout;
                                                                            CollapsingToolbarLayout toolbarLayout = root.findViewById(id);
                                                                            if (toolbarLayout != null) {
                                                                                id = ViewIds.tvAvailableCount;
                                                                                TextView tvAvailableCount = root.findViewById(id);
                                                                                if (tvAvailableCount != null) {
                                                                                    id = ViewIds.tvAwardName;
                                                                                    TextView tvAwardName = root.findViewById(id);
                                                                                    if (tvAwardName != null) {
                                                                                        id = ViewIds.tvBuyTips;
                                                                                        TextView tvBuyTips = root.findViewById(id);
                                                                                        if (tvBuyTips != null) {
                                                                                            id = ViewIds.tvCountdownTime;
                                                                                            TextView tvCountdownTime = root.findViewById(id);
                                                                                            if (tvCountdownTime != null) {
                                                                                                id = ViewIds.tvFollow;
                                                                                                TextView tvFollow = root.findViewById(id);
                                                                                                if (tvFollow != null) {
                                                                                                    id = ViewIds.tvInvite;
                                                                                                    ImageView tvInvite = root.findViewById(id);
                                                                                                    if (tvInvite != null) {
                                                                                                        id = ViewIds.tvMyInvite;
                                                                                                        TextView tvMyInvite = root.findViewById(id);
                                                                                                        if (tvMyInvite != null) {
                                                                                                            id = ViewIds.tvName;
                                                                                                            TextView tvName = root.findViewById(id);
                                                                                                            if (tvName != null) {
                                                                                                                id = ViewIds.tvOriginPrice;
                                                                                                                TextView tvOriginPrice = root.findViewById(id);
                                                                                                                if (tvOriginPrice != null) {
                                                                                                                    id = ViewIds.tvPrice;
                                                                                                                    TextView tvPrice = root.findViewById(id);
                                                                                                                    if (tvPrice != null) {
                                                                                                                        id = ViewIds.tvRank;
                                                                                                                        TextView tvRank = root.findViewById(id);
                                                                                                                        if (tvRank != null) {
                                                                                                                            id = ViewIds.tvSecondTitle;
                                                                                                                            TextView tvSecondTitle = root.findViewById(id);
                                                                                                                            if (tvSecondTitle != null) {
                                                                                                                                id = ViewIds.tvSignCount;
                                                                                                                                TextView tvSignCount = root.findViewById(id);
                                                                                                                                if (tvSignCount != null) {
                                                                                                                                    id = ViewIds.tvSupportNow;
                                                                                                                                    TextView tvSupportNow = root.findViewById(id);
                                                                                                                                    if (tvSupportNow != null) {
                                                                                                                                        id = ViewIds.tvTips;
                                                                                                                                        TextView tvTips = root.findViewById(id);
                                                                                                                                        if (tvTips != null) {
                                                                                                                                            id = ViewIds.tvTitle;
                                                                                                                                            TextView tvTitle = root.findViewById(id);
                                                                                                                                            if (tvTitle != null) {
                                                                                                                                                id = ViewIds.tvToInvite;
                                                                                                                                                TextView tvToInvite = root.findViewById(id);
                                                                                                                                                if (tvToInvite != null) {
                                                                                                                                                    id = ViewIds.tvTotal;
                                                                                                                                                    TextView tvTotal = root.findViewById(id);
                                                                                                                                                    if (tvTotal != null) {
                                                                                                                                                        id = ViewIds.vpContent;
                                                                                                                                                        // Last lookup in the chain; once vpContent is found,
                                                                                                                                                        // no further checks remain and the binding is built.
                                                                                                                                                        ViewPager2 vpContent = root.findViewById(id);
                                                                                                                                                        if (vpContent != null) {
                                                                                                                                                            // root is cast to ConstraintLayout only here, after
                                                                                                                                                            // all child lookups succeed, so a root of another
                                                                                                                                                            // class fails with ClassCastException rather than
                                                                                                                                                            // with the missing-view message. The arguments must
                                                                                                                                                            // stay in the constructor's parameter order.
                                                                                                                                                            return new ActivitySubjectCourseDetailBinding(
                                                                                                                                                                    (ConstraintLayout) root, appbar, bgBottom, clMine, clTop,
                                                                                                                                                                    currentProgress, div, groupBottom, ivAvatar, ivContactTeacher,
                                                                                                                                                                    ivImage, ivTips, llBottom, llFission, llInfo, tabSubject,
                                                                                                                                                                    toolbar, toolbarLayout, tvAvailableCount, tvAwardName,
                                                                                                                                                                    tvBuyTips, tvCountdownTime, tvFollow, tvInvite, tvMyInvite,
                                                                                                                                                                    tvName, tvOriginPrice, tvPrice, tvRank, tvSecondTitle,
                                                                                                                                                                    tvSignCount, tvSupportNow, tvTips, tvTitle, tvToInvite,
                                                                                                                                                                    tvTotal, vpContent);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name, which is appended to the message. If id is not a known
        // resource, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
