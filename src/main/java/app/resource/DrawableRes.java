package app.resource;

import com.lorrovia.cloud.main.R;

/**
 * Drawable resources the code reads by name; several names share one placeholder.
 */
public final class DrawableRes {
	public final static int aliIcon = R.drawable.ic_pay_ali;
	public final static int avatarPlaceholder = R.drawable.ic_default_avatar;
	public final static int backgroundFollowed = R.drawable.bg_followed;
	public final static int backgroundUnfollowed = R.drawable.bg_follow;
	public final static int coursePlaceholder = R.drawable.placeholder_cover;
	public final static int coverPlaceholder = R.drawable.placeholder_cover;
	public final static int default_picture = R.drawable.placeholder;
	public final static int defaultAvatar = R.drawable.ic_default_avatar;
	public final static int ic_live_finished = R.drawable.ic_live_finished;
	public final static int ic_live_started = R.drawable.ic_live_started;
	public final static int ic_live_un_start = R.drawable.ic_live_un_start;
	public final static int ic_pause = R.drawable.ic_pause;
	public final static int ic_pay_ali = R.drawable.ic_pay_ali;
	public final static int ic_pay_wechat = R.drawable.ic_pay_wechat;
	public final static int ic_placeholder = R.drawable.placeholder;
	public final static int ic_play = R.drawable.ic_play;
	public final static int ic_search = R.drawable.ic_search;
	public final static int icLike = R.drawable.ic_like;
	public final static int icLiked = R.drawable.ic_liked;
	public final static int icLiveFinished = R.drawable.ic_live_finished;
	public final static int icLiveNotStarted = R.drawable.ic_live_un_start;
	public final static int icLivePlayback = R.drawable.ic_live_playback;
	public final static int icLiveStarted = R.drawable.ic_live_started;
	public final static int icon_add_pic = R.drawable.icon_add_pic;
	public final static int iconArrow = R.drawable.icon_arrow;
	public final static int iconSwitch = R.drawable.icon_switch;
	public final static int icSelect = R.drawable.ic_select;
	public final static int icSelectBought = R.drawable.ic_select_bought;
	public final static int likeActive = R.drawable.ic_liked;
	public final static int likeInactive = R.drawable.ic_like;
	public final static int lottery_lose = R.drawable.lottery_lose;
	public final static int lottery_win = R.drawable.lottery_win;
	public final static int PAUSE = R.drawable.ic_pause;
	public final static int placeholder = R.drawable.placeholder;
	public final static int placeholder_banner = R.drawable.placeholder_banner;
	public final static int placeholder_cover = R.drawable.placeholder_cover;
	public final static int PLAY = R.drawable.ic_play;
	public final static int qrPlaceholder = R.drawable.placeholder;
	public final static int rankFirst = R.drawable.ic_new_rank_1;
	public final static int rankSecond = R.drawable.ic_new_rank_2;
	public final static int rankThird = R.drawable.ic_new_rank_3;
	public final static int starCompact = R.drawable.star_compact;
	public final static int starNormal = R.drawable.star_normal;
	public final static int statusDefault = R.drawable.status_default;
	public final static int statusFinished = R.drawable.status_finished;
	public final static int statusInProcess = R.drawable.status_in_process;
	public final static int statusLiving = R.drawable.status_living;
	public final static int subjectPlaceholder = R.drawable.placeholder_cover;
	public final static int userAvatarPlaceholder = R.drawable.ic_default_avatar;
	public final static int wechatIcon = R.drawable.ic_pay_wechat;
}
