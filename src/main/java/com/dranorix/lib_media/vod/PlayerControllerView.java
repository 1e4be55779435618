/*
 * Overlays playback controls on the video: two bottom panels, one per orientation, plus a title, a
 * lock button, a gesture layer and a side panel listing rate or sharpness choices. Callers push
 * state in through updatePlayProgress, setPlayStatus, setLandscape and setSharpnessList. User
 * actions go back out through the PlayEventListener given to setPlayEventCallback. The landscape
 * flag picks which bottom panel is shown and animated, and which progress bar may report seeks,
 * while icons and progress are written to both. One Handler posts the hide task three seconds
 * after each intercepted touch or play toggle.
 */
package com.dranorix.lib_media.vod;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter;
import com.dranorix.lib.view.recyclerview.BaseViewHolder;
import com.dranorix.lib_media.view.PlayProgressBar;
import com.dranorix.lib_media.view.PlayerFuncLayout;
import com.dranorix.lib_media.view.SlideAdapter;
import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;

import app.util.DensityUtils;
import app.common.media.AnimRes;
import app.resource.DrawableRes;
import app.resource.ResourceIdsPrimary;
import app.resource.ResourceIdsSecondary;
import app.resource.ViewIds;
import app.common.media.listener.PlayEventListener;
import app.common.media.model.PlayRates;
import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class PlayerControllerView extends LinearLayout implements View.OnClickListener {

    /**
     * Each bottom-bar widget exists once per orientation. Icon and progress updates write both
     * copies, while visibility, fades and seek forwarding choose one by landscape.
     */
    private LinearLayout bottomPanelLandscape, bottomPanelPortrait;
    private TextView timeText, currentTimeText, totalTimeText, titleText, rateText, sharpnessText;
    private ImageView playButtonLandscape, fullScreenButtonPortrait, lockButton, playButtonPortrait;
    private PlayProgressBar progressBarLandscape, progressBarPortrait;
    private PlayerFuncLayout funcLayout;
    private FrameLayout slidePanel;
    private RecyclerView slideRecycler;

    /**
     * Both stay null until setSharpnessList runs, which is why the sharpness branch of onClick
     * returns early on a null list.
     */
    private List<VideoSharpnessBean> sharpnessList;
    private VideoSharpnessBean currentSharpness;
    /**
     * Bound to the looper of the thread that builds the view. scheduleAutoHide clears every
     * callback and message on it, so nothing but the hide task should be posted here.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable;
    private PlayEventListener playEventCallback;

    private boolean autoHide = true;
    /**
     * controlsVisible starts false, so the first touch is intercepted to reveal the panels instead
     * of reaching a button. dispatchTouchEvent also returns it as its handled result.
     */
    private boolean landscape, locked = false, controlsVisible = false, slideable, playing = false;
    /**
     * currentState holds the last progress value, not a status code. -1 marks the idle reset and
     * is what the gesture layer receives from getCurrentPosition.
     */
    private int duration, currentState = -1;
    /**
     * Stored as the label text: setRate(1) gives "1.0X" because the int is widened to float. Rate
     * menu items are marked selected by comparing their titles to this string.
     */
    private String currentRate;


    public PlayerControllerView(Context context) {
        this(context, null);
    }

    public PlayerControllerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before initViews, whose findViewById calls look up
        // the inflated children.
        LayoutInflater.from(getContext())
                .inflate(ResourceIdsPrimary.playerController, this);
        initViews();
    }


    /**
     * Clearing first means repeated touches push the hide back rather than stacking it: touches at
     * 0 s and 2 s leave one hide due at 5 s.
     */
    private void scheduleAutoHide() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideRunnable, 3000);
    }


    /**
     * Returns the controls to the not-playing look: play icons, empty title, progress marker -1
     * and playing false, so the next play tap toggles to true.
     */
    private void resetToIdle() {
        playButtonPortrait.setImageResource(DrawableRes.PLAY);
        playButtonLandscape.setImageResource(DrawableRes.PLAY);
        clearTitle();
        currentState = -1;
        playing = false;
    }


    /**
     * 隐藏控制面板
     */
    private void hideControls(boolean demand) {
        // With autoHide off every hide is a no-op, including the timed one from hideRunnable, so
        // the panels stay up.
        if (!autoHide) {
            return;
        }
        controlsVisible = false;
        funcLayout.setVisibility(INVISIBLE);
        lockButton.setVisibility(INVISIBLE);
        // An open rate or sharpness menu is closed whenever the controls hide.
        hideSlidePanel();
        // With demand the panel fades out and only becomes INVISIBLE when the fade ends; otherwise
        // it is hidden at once.
        if (demand) {
            Animation anim = AnimationUtils.loadAnimation(getContext(),
                    AnimRes.fadeOut);
            if (landscape) {
                bottomPanelLandscape.startAnimation(anim);
            } else {
                bottomPanelPortrait.startAnimation(anim);
            }
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // landscape is read when the fade ends, so a rotation during the fade hides
                    // the panel of the new orientation.
                    if (landscape) {
                        bottomPanelLandscape.setVisibility(INVISIBLE);
                    } else {
                        bottomPanelPortrait.setVisibility(INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            if (landscape) {
                bottomPanelLandscape.setVisibility(INVISIBLE);
            } else {
                bottomPanelPortrait.setVisibility(INVISIBLE);
            }
        }

    }


    private void clearTitle() {
        titleText.setText("");
    }


    private void hideSlidePanel() {
        slidePanel.setVisibility(GONE);
    }


    /**
     * 初始化横屏模式下的控制器
     */
    private void initLandscapeViews() {
        bottomPanelLandscape = findViewById(ViewIds.bottomPanelLandscape);
        timeText = findViewById(ViewIds.timeText);
        progressBarLandscape = findViewById(ViewIds.progressBarLandscape);
        playButtonLandscape = findViewById(ViewIds.playButtonLandscape);
        playButtonLandscape.setOnClickListener(this);
        rateText = findViewById(ViewIds.rateText);
        rateText.setOnClickListener(this);
        sharpnessText = findViewById(ViewIds.sharpnessText);
        sharpnessText.setOnClickListener(this);
        // Both bars get listeners, but each forwards only while its orientation is active, so a
        // drag on the hidden bar reaches no callback.
        progressBarLandscape.setProgressCallback(new PlayProgressBar.ProgressListener() {
            @Override
            public void onSeekEnd(float percentage) {
                if (landscape && playEventCallback != null) {
                    playEventCallback.onSeekEnd(percentage);
                }
            }

            @Override
            public void onSeeking(float percentage) {
                if (landscape && playEventCallback != null) {
                    playEventCallback.onSeeking(percentage);
                }
            }
        });

    }


    /**
     * 初始化竖屏模式下的控制器
     */
    private void initPortraitViews() {
        bottomPanelPortrait = findViewById(ViewIds.bottomPanelPortrait);
        currentTimeText = findViewById(ViewIds.currentTimeText);
        totalTimeText = findViewById(ViewIds.totalTimeText);
        progressBarPortrait = findViewById(ViewIds.progressBarPortrait);
        playButtonPortrait = findViewById(ViewIds.playButtonPortrait);
        playButtonPortrait.setOnClickListener(this);
        fullScreenButtonPortrait = findViewById(ViewIds.fullScreenButtonPortrait);
        fullScreenButtonPortrait.setOnClickListener(this);

        progressBarPortrait.setProgressCallback(new PlayProgressBar.ProgressListener() {
            @Override
            public void onSeekEnd(float percentage) {
                if (!landscape && playEventCallback != null) {
                    playEventCallback.onSeekEnd(percentage);
                }
            }

            @Override
            public void onSeeking(float percentage) {
                if (!landscape && playEventCallback != null) {
                    playEventCallback.onSeeking(percentage);
                }
            }
        });
    }


    /**
     * 初始化侧滑菜单
     */
    private void initSlideRecycler() {
        slideRecycler = (RecyclerView) findViewById(
                ViewIds.slideRecycler
        );
        slideRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        slidePanel = findViewById(ViewIds.slidePanel);
        slidePanel.setOnClickListener(this);
        // Needs rateText, which initLandscapeViews found earlier; seeds the label with the default
        // rate as "1.0X".
        setRate(1);
    }


    /**
     * 初始化view
     */
    private void initViews() {
        titleText = findViewById(ViewIds.titleText);
        lockButton = findViewById(ViewIds.lockButton);
        funcLayout = findViewById(ViewIds.funcLayout);
        // Order matters: the panel views must be found before initSlideRecycler calls setRate and
        // before setLock touches both progress bars.
        initPortraitViews();
        initLandscapeViews();
        initSlideRecycler();

        funcLayout.setOnTouchListener(new PlayerFuncLayout.FuncListener() {
            @Override
            public void onSingleTap(PlayerFuncLayout layout) {
            }

            @Override
            public void onSeekComplete(float percentage) {
                if (playEventCallback != null) {
                    playEventCallback.onSeekEnd(percentage);
                }
            }

            @Override
            public int getCurrentPosition() {
                // Reports the last progress value, or -1 after resetToIdle.
                return currentState;
            }

            @Override
            public void onSeekPreview(float percentage) {
                if (playEventCallback != null) {
                    playEventCallback.onSeeking(percentage);
                }
            }

            @Override
            public void onDoubleTap() {
                // Double tap only enters landscape, and only when a callback is set; in landscape
                // it does nothing.
                if (playEventCallback != null) {
                    if (!landscape) {
                        setLandscape(true);
                    }
                }
            }

            @Override
            public int getDuration() {
                return duration;
            }
        });
        // Applies the initial unlocked state to the lock button, gesture layer and both progress
        // bars.
        setLock(locked);
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLock(
                        !locked
                );
            }
        });
        // The timed hide always uses the fade.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                hideControls(true);
            }
        };

    }


    private void setTitle(String title) {
        titleText.setText(title);
    }


    private void showControls(boolean demand) {
        // Unlike hideControls, showing ignores autoHide. With demand, the panel is made VISIBLE
        // only once the fade-in ends.
        controlsVisible = true;
        funcLayout.setVisibility(VISIBLE);
        lockButton.setVisibility(VISIBLE);
        if (demand) {
            Animation anim = AnimationUtils.loadAnimation(getContext(),
                    AnimRes.fadeIn);
            if (landscape) {
                bottomPanelLandscape.startAnimation(anim);
            } else {
                bottomPanelPortrait.startAnimation(anim);
            }
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (landscape) {
                        bottomPanelLandscape.setVisibility(VISIBLE);
                    } else {
                        bottomPanelPortrait.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            if (landscape) {
                bottomPanelLandscape.setVisibility(VISIBLE);
            } else {
                bottomPanelPortrait.setVisibility(VISIBLE);
            }
        }

    }


    private void showDefaultTitle() {
        titleText.setText(DensityUtils.getString(ResourceIdsSecondary.DEFAULT_TITLE));
    }


    /**
     * 显示侧滑菜单
     *
     * @param adapter 菜单适配器
     */
    private void showSlidePanel(SlideAdapter adapter) {
        // A fresh adapter replaces the last one each time. The panel stays open until an item is
        // picked, the panel itself is tapped, or the controls hide.
        slideRecycler.setAdapter(adapter);
        slidePanel.setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                AnimRes.slideIn);
        slidePanel.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 设置面板播放进度
     *
     * @param progress 播放时长
     * @param duration 总时长
     * @param position 播放进度比例
     */
    public void updatePlayProgress(int progress, int duration, float position) {
        // Reaching the end resets to idle and skips the label and bar updates; progress 0 with
        // duration 0 also lands here.
        if (progress == duration) {
            resetToIdle();
            return;
        }
        // Any change of position clears a title set by setPlayStatus.
        if (progress != currentState) {
            clearTitle();
        }
        currentState = progress;
        this.duration = duration;
        String totalTime = TimeFormatter.format(duration);
        totalTimeText.setText(totalTime);
        String currentTime = TimeFormatter.format(progress);
        currentTimeText.setText(currentTime);
        // Landscape shows both times in one label as current/total, while portrait uses two
        // labels.
        timeText.setText(String.format("%s/%s", currentTime, totalTime));
        // position is the fraction the caller already computed. The hidden bar is kept in step so
        // a rotation shows the right place.
        progressBarPortrait.setPercent(position);
        progressBarLandscape.setPercent(position);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result of super is discarded. The touch counts as handled when controlsVisible is
        // true after dispatch, which onInterceptTouchEvent ensures on the first touch, so the
        // parent keeps sending this view the rest of the gesture.
        super.dispatchTouchEvent(ev);
        return controlsVisible;
    }


    /**
     * 设置播放状态
     *
     * @param state 状态码
     */
    public void setPlayStatus(int state) {
        // Codes outside 0 to 4 change nothing. Codes 0, 3 and 4 go through resetToIdle, and 3 and
        // 4 then show their own title.
        switch (state) {
            case 0:
                resetToIdle();
                break;
            // Only this case calls setPlaying, so it is the one status that also restarts the hide
            // timer.
            case 1:
                playing = true;
                setPlaying(true);
                clearTitle();
                break;
            // Shows pause icons and the default title without restarting the hide timer.
            case 2:
                playing = true;
                playButtonPortrait.setImageResource(DrawableRes.PAUSE);
                playButtonLandscape.setImageResource(DrawableRes.PAUSE);
                showDefaultTitle();
                break;
            case 3:
                resetToIdle();
                setTitle(DensityUtils.getString(ResourceIdsSecondary.PLAY_ENDED));
                break;
            case 4:
                resetToIdle();
                setTitle(DensityUtils.getString(ResourceIdsSecondary.PLAY_FAILED));
                break;
        }
    }


    /**
     * 设置播放状态
     *
     * @param playing 是否播放中
     */
    public void setPlaying(boolean playing) {
        // The parameter shadows the field, so this changes only the icons and the hide timer.
        // Callers must set the playing field themselves, as onClick and setPlayStatus do.
        if (playing) {
            playButtonPortrait.setImageResource(DrawableRes.PAUSE);
            playButtonLandscape.setImageResource(DrawableRes.PAUSE);
        } else {
            playButtonPortrait.setImageResource(DrawableRes.PLAY);
            playButtonLandscape.setImageResource(DrawableRes.PLAY);
        }
        scheduleAutoHide();
    }


    @Override
    public void onClick(View v) {
        // While locked, every click routed here is dropped, including a tap that would close the
        // side panel. The lock button has its own listener so it can still unlock.
        if (locked) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.playButtonPortrait || id == ViewIds.playButtonLandscape) {
            // The next tap toggles from the playing field, which setPlayStatus keeps with its icon.
            setPlaying(playing = !playing);
            if (playEventCallback != null) {
                // The callback receives the new value, true when the icon now shows pause.
                playEventCallback.onPlayPauseToggled(playing);
            }
        } else if (id == ViewIds.fullScreenButtonPortrait) {
            setLandscape(!landscape);
        } else if (id == ViewIds.rateText) {
            final List<SlideAdapter.SlideItem> list = new ArrayList<>();
            // Titles come from float concatenation, so 1.5f becomes "1.5X" and matches the form
            // setRate stores.
            for (float f : PlayRates.RATES) {
                SlideAdapter.SlideItem item = new SlideAdapter.SlideItem();
                item.title = f + "X";
                item.tag = f;
                item.selected = item.title.equals(currentRate);
                list.add(item);
            }
            SlideAdapter adapter = new SlideAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SlideAdapter.SlideItem>() {
                @Override
                public void onItemClick(BaseViewHolder holder, SlideAdapter.SlideItem entity, int position) {
                    // The rate is applied and reported only when a callback is set; the panel
                    // closes either way.
                    if (playEventCallback != null) {
                        setRate((float) entity.tag);
                        playEventCallback.onRateChanged((float) entity.tag);
                    }
                    hideSlidePanel();
                }
            });
            showSlidePanel(adapter);
        } else if (id == ViewIds.sharpnessText) {
            // Until setSharpnessList has run, the sharpness label does nothing.
            if (sharpnessList == null) {
                return;
            }
            List<SlideAdapter.SlideItem> list = new ArrayList<>();
            for (VideoSharpnessBean bean : sharpnessList) {
                SlideAdapter.SlideItem item = new SlideAdapter.SlideItem();
                item.title = bean.getTemplateName();
                // Selection follows VideoSharpnessBean.equals against the current bean.
                item.selected = bean.equals(currentSharpness);
                item.tag = bean;
                list.add(item);
            }
            SlideAdapter adapter = new SlideAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SlideAdapter.SlideItem>() {
                @Override
                public void onItemClick(BaseViewHolder holder, SlideAdapter.SlideItem entity, int position) {
                    VideoSharpnessBean videoSharpnessBean = (VideoSharpnessBean) entity.tag;
                    if (playEventCallback != null) {
                        // Picking the bean already playing just closes the panel, without a
                        // callback.
                        if (!videoSharpnessBean.equals(currentSharpness)) {
                            currentSharpness = videoSharpnessBean;
                            playEventCallback.onSharpnessChanged(
                                    currentSharpness);
                            sharpnessText.setText(currentSharpness.getTemplateName());
                        }
                    }
                    hideSlidePanel();
                }
            });
            showSlidePanel(adapter);
        } else if (id == ViewIds.slidePanel) {
            // A tap on the panel background closes it without the slide animation.
            slidePanel.setVisibility(GONE);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every intercepted event restarts the hide timer. While hidden, the first event shows the
        // panels with a fade and claims the gesture, so that tap never reaches a button. While
        // visible, events pass through to the children.
        super.onInterceptTouchEvent(event);
        scheduleAutoHide();
        if (!controlsVisible) {
            controlsVisible = true;
            showControls(true);
            return true;
        }
        return false;
    }


    /**
     * 设置控制栏是否自动隐藏
     *
     * @param autoHide 是否自动隐藏
     */
    public void setAutoHideControllerView(boolean autoHide) {
        // Turning auto-hide off shows the controls at once. Turning it on hides nothing until the
        // timer next fires.
        this.autoHide = autoHide;
        if (!autoHide) {
            showControls(true);
        }
    }


    /**
     * 设置是否允许双击全屏
     *
     * @param enable 是否允许
     */
    public void setEnableDoubleClickAction(boolean enable) {
        funcLayout.setEnableDoubleClickToFullScreen(enable);
    }


    /**
     * 设置控制栏是否横屏模式
     *
     * @param landscape 是否为横屏
     */
    public void setLandscape(boolean landscape) {
        // Panels swap without animation, and the chosen one becomes visible even if the controls
        // were hidden.
        this.landscape = landscape;
        if (landscape) {
            bottomPanelLandscape.setVisibility(VISIBLE);
            bottomPanelPortrait.setVisibility(INVISIBLE);
        } else {
            bottomPanelPortrait.setVisibility(VISIBLE);
            bottomPanelLandscape.setVisibility(INVISIBLE);
        }
        // The callback is told on every call, even when the value did not change.
        if (playEventCallback != null) {
            playEventCallback.onLandscapeChanged(this.landscape);
        }
    }


    /**
     * 设置控制栏按钮是否不可用
     *
     * @param lock 是否不可用
     */
    public void setLock(boolean lock) {
        // The progress bars read the field just set, so all four targets get the same value.
        this.locked = lock;
        lockButton.setSelected(lock);
        funcLayout.setLock(lock);
        progressBarPortrait.setLock(locked);
        progressBarLandscape.setLock(locked);
    }


    /**
     * 设置播放事件回调
     *
     * @param playEventCallback 播放时回调
     */
    public void setPlayEventCallback(PlayEventListener playEventCallback) {
        this.playEventCallback = playEventCallback;
    }


    /**
     * 设置播放速率
     *
     * @param rate 播放速率
     */
    public void setRate(float rate) {
        currentRate = rate + "X";
        rateText.setText(currentRate);
    }


    /**
     * 设置是否允许侧滑
     *
     * @param slideable 是否允许
     */
    public void setSlideable(boolean slideable) {
        // The flag is only stored. true also removes key 3 from the gesture layer's function map,
        // and a later false does not put it back.
        this.slideable = slideable;
        if (slideable) {
            funcLayout.getFuncMap().remove(3);
        }
    }


    /**
     * 设置可以播放的分辨率列表
     *
     * @param currentBean 当前播放的分辨率
     * @param beanList    分辨率列表
     */
    public void setSharpnessList(VideoSharpnessBean currentBean, List<VideoSharpnessBean> beanList) {
        // currentBean must not be null, since its name is read at once. Only this method makes the
        // label visible.
        this.currentSharpness = currentBean;
        this.sharpnessList = beanList;
        sharpnessText.setText(currentBean.getTemplateName());
        sharpnessText.setVisibility(VISIBLE);
    }
}
