package app.resource;

import com.lorrovia.cloud.main.R;

/**
 * Dimensions the code reads by name.
 */
public final class DimenRes {
	public final static int playerHeight = R.dimen.player_height;
}
