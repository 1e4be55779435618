package app.common.media;

import com.lorrovia.cloud.main.R;

/**
 * Animations of the player controllers.
 */
public final class AnimRes {
	public final static int controller_hide = R.anim.fade_out;
	public final static int controller_show = R.anim.fade_in;
	public final static int fadeIn = R.anim.fade_in;
	public final static int fadeOut = R.anim.fade_out;
	public final static int panel_show = R.anim.slide_in_right;
	public final static int slideIn = R.anim.slide_in_right;
}
