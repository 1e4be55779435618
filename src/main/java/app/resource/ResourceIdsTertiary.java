/*
 * Holds int constants for Android resource ids: three fixed literal ids, and aliases that read
 * style ids from the generated R class.
 */
package app.resource;

import com.lorrovia.cloud.main.R;

public final class ResourceIdsTertiary {
	public final static int tertiaryA =  0x7f1202e0;
	public final static int tertiaryB =  0x7f1202e1;
	public final static int tertiaryC =  0x7f1202e3;

	/** Dialog themes and window animations the code reads. */
	public final static int CommonDialog = R.style.BaseDialogStyle;
	/**
	 * CommonDialog, dialog_style and dialogTheme all resolve to BaseDialogStyle; dialogAnimation
	 * and slideRight share RightDialogAnim.
	 */
	public final static int dialog_style = R.style.BaseDialogStyle;
	public final static int dialogAnimation = R.style.RightDialogAnim;
	public final static int dialogTheme = R.style.BaseDialogStyle;
	public final static int inputDialog = R.style.inputDialog;
	public final static int slideBottom = R.style.BottomDialogAnim;
	public final static int slideRight = R.style.RightDialogAnim;
}
