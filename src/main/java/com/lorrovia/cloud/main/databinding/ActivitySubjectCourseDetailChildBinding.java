/*
 * Binds the views of a LinearLayout-rooted layout resource, including a video player view and a
 * ViewStub, to typed final fields. inflate inflates the resource and hands the root to bind. bind
 * looks up 13 child views by ID in a fixed order and either builds the binding or throws with the
 * resource name of the first missing view. The binding holds only these references and does no
 * further lookups.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib_media.vod.VideoPlayerView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ActivitySubjectCourseDetailChildBinding implements ViewBinding {
    /**
     * The exact View given to bind, cast to LinearLayout there, so the layout's root element must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flChild;

    @NonNull
    public final FrameLayout flPlayer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivSnap;

    @NonNull
    public final LinearLayout llPlayTime;

    /**
     * Typed as VideoPlayerView, so the view under ViewIds.player must be that class or a subclass,
     * or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final VideoPlayerView player;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlPlayer;

    /**
     * A ViewStub removes itself from the hierarchy when it is inflated or made visible, so this
     * reference then points to a detached stub. Calling bind again on the same root after that
     * would not find it and would throw.
     */
    @NonNull
    public final ViewStub stubNetwork;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvSkip;

    /**
     * Reached only from bind; the parameter order must match bind's argument list, since several
     * parameters share a type and a swap would compile but bind the wrong views.
     */
    private ActivitySubjectCourseDetailChildBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flChild,
            @NonNull FrameLayout flPlayer,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivPlay,
            @NonNull ImageView ivSnap,
            @NonNull LinearLayout llPlayTime,
            @NonNull VideoPlayerView player,
            @NonNull RelativeLayout rlHeader,
            @NonNull RelativeLayout rlPlayer,
            @NonNull ViewStub stubNetwork,
            @NonNull TextView tvPlayTime,
            @NonNull TextView tvSkip
    ) {
        this.rootView = rootView;
        this.flChild = flChild;
        this.flPlayer = flPlayer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivSnap = ivSnap;
        this.llPlayTime = llPlayTime;
        this.player = player;
        this.rlHeader = rlHeader;
        this.rlPlayer = rlPlayer;
        this.stubNetwork = stubNetwork;
        this.tvPlayTime = tvPlayTime;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout using the provided LayoutInflater.
     *
     * @param inflater the LayoutInflater to use
     * @return the inflated layout binding
     */
    @NonNull
    public static ActivitySubjectCourseDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the root element are not resolved, and
        // attachToParent false keeps the null parent from being used.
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
    public static ActivitySubjectCourseDetailChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the new root rather than the parent; the
        // parent, if any, still supplies LayoutParams. When attachToParent is true, parent must
        // not be null, or addView throws NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.activitySubjectCourseDetailChild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout using the provided root View.
     *
     * @param root the root View for binding
     * @return the bound layout binding
     */
    @NonNull
    public static ActivitySubjectCourseDetailChildBinding bind(@NonNull View root) {
        // Holds the ID currently being looked up, so that the throw after the labelled block can
        // name the first missing view.
        int id;
        missingId: {
            id = ViewIds.flChild;
            FrameLayout flChild = root.findViewById(id);
            if (flChild != null) {
                id = ViewIds.flPlayer;
                FrameLayout flPlayer = root.findViewById(id);
                if (flPlayer != null) {
                    id = ViewIds.ivBack;
                    ImageView ivBack = root.findViewById(id);
                    if (ivBack != null) {
                        id = ViewIds.ivClose;
                        ImageView ivClose = root.findViewById(id);
                        if (ivClose != null) {
                            id = ViewIds.ivPlay;
                            ImageView ivPlay = root.findViewById(id);
                            if (ivPlay != null) {
                                id = ViewIds.ivSnap;
                                ImageView ivSnap = root.findViewById(id);
                                if (ivSnap != null) {
                                    id = ViewIds.llPlayTime;
                                    LinearLayout llPlayTime = root.findViewById(id);
                                    if (llPlayTime != null) {
                                        id = ViewIds.player;
                                        VideoPlayerView player = root.findViewById(id);
                                        if (player != null) {
                                            id = ViewIds.rlHeader;
                                            RelativeLayout rlHeader = root.findViewById(id);
                                            if (rlHeader != null) {
                                                id = ViewIds.rlPlayer;
                                                RelativeLayout rlPlayer = root.findViewById(id);
                                                if (rlPlayer != null) {
                                                    id = ViewIds.stubNetwork;
                                                    // This lookup succeeds only while the stub is still
                                                    // in the hierarchy, that is, before it has been
                                                    // inflated.
                                                    ViewStub stubNetwork = root.findViewById(id);
                                                    if (stubNetwork != null) {
                                                        id = ViewIds.tvPlayTime;
                                                        TextView tvPlayTime = root.findViewById(id);
                                                        if (tvPlayTime != null) {
                                                            id = ViewIds.tvSkip;
                                                            TextView tvSkip = root.findViewById(id);
                                                            if (tvSkip != null) {
                                                                // root is cast to LinearLayout only after all 13
                                                                // lookups succeed, so a root of another class throws
                                                                // ClassCastException, not the missing-view message.
                                                                return new ActivitySubjectCourseDetailChildBinding(
                                                                        (LinearLayout) root, flChild, flPlayer, ivBack, ivClose, ivPlay, ivSnap,
                                                                        llPlayTime, player, rlHeader, rlPlayer, stubNetwork, tvPlayTime, tvSkip);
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
        // For example, if flChild through ivSnap are found but llPlayTime is not, id still equals
        // ViewIds.llPlayTime and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
