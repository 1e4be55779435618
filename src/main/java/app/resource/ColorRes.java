package app.resource;

import com.lorrovia.cloud.main.R;

/**
 * Colour resources the code reads by name.
 */
public final class ColorRes {
	public final static int accent = R.color.accent;
	public final static int actionDisabled = R.color.actionDisabled;
	public final static int actionEnabled = R.color.actionEnabled;
	public final static int colorAccent = R.color.colorAccent;
	public final static int colorDefault = R.color.colorDefault;
	public final static int colorFollow = R.color.colorFollow;
	public final static int colorFollowed = R.color.colorFollowed;
	public final static int colorHighlight = R.color.colorHighlight;
	public final static int colorNormal = R.color.colorNormal;
	public final static int colorPrimary = R.color.colorPrimary;
	public final static int colorReward = R.color.colorReward;
	public final static int colorSelected = R.color.colorSelected;
	public final static int colorSpacer = R.color.colorSpacer;
	public final static int colorStatusBar = R.color.colorStatusBar;
	public final static int colorTextGray = R.color.colorTextGray;
	public final static int colorTheme = R.color.colorTheme;
	public final static int colorUnfollowed = R.color.colorUnfollowed;
	public final static int colorUnselected = R.color.colorUnselected;
	public final static int deleteEnabled = R.color.deleteEnabled;
	public final static int divider = R.color.divider;
	public final static int highlight = R.color.highlight;
	public final static int main_color = R.color.main_color;
	public final static int menuItemText = R.color.menuItemText;
	public final static int priceHighlight = R.color.priceHighlight;
	public final static int primary = R.color.primary;
	public final static int refreshColor = R.color.refreshColor;
	public final static int status_bar_background = R.color.status_bar_background;
	public final static int submitBackground = R.color.submitBackground;
	public final static int text_finished = R.color.text_finished;
	public final static int text_highlight = R.color.text_highlight;
	public final static int text_light = R.color.text_light;
	public final static int text_live = R.color.text_live;
	public final static int text_normal = R.color.text_normal;
	public final static int themeColor = R.color.themeColor;
	public final static int title_bar_background = R.color.title_bar_background;
	public final static int title_bar_container = R.color.title_bar_container;
	public final static int titleBarBackground = R.color.titleBarBackground;
}
