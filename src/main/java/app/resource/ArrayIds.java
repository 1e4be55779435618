package app.resource;

import com.lorrovia.cloud.main.R;

/**
 * String arrays the code reads by name.
 */
public final class ArrayIds {
	public final static int main_comment_star_text = R.array.main_comment_star_text;
	public final static int main_order_pager_title = R.array.main_order_pager_title;
}
