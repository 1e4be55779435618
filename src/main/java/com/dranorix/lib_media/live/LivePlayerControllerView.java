/*
 * Draws and drives the overlay controls for a live stream: a bottom bar with play, refresh,
 * landscape and barrage switch, a lock button, a status message line, a chat input and a sharpness
 * picker panel. User actions go out through one PlayEventListener set by setPlayEventCallback. The
 * owning view pushes state in through setPlayState, setLandscape and setSharpnessOptions.
 * Visibility is shared state: a touch on hidden controls reveals them and restarts a three-second
 * main-thread timer that hides them again, unless auto-hide is off. The constructors inflate the
 * layout and bind the views first, and the other methods reach those views through the fields
 * filled there.
 */
package com.dranorix.lib_media.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter;
import com.dranorix.lib.view.recyclerview.BaseViewHolder;
import com.dranorix.lib_media.view.PlayerFuncLayout;
import com.dranorix.lib_media.view.SlideAdapter;
import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;

import app.common.media.AnimRes;
import app.resource.DrawableRes;
import app.resource.ResourceIdsPrimary;
import app.resource.ResourceIdsSecondary;
import app.resource.ViewIds;
import app.common.media.listener.PlayEventListener;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerControllerView extends FrameLayout implements View.OnClickListener {

    /**
     * When false, hideControls returns at once, so neither the timer nor locking can hide the
     * controls.
     */
    private boolean autoHide = true;
    private PlayerFuncLayout funcLayout;
    private ImageView lockButton;
    /**
     * While true, onClick ignores every click routed to it and showControls keeps the bottom bar
     * and gesture layer hidden.
     */
    private boolean locked = false;
    /**
     * Main-looper handler whose only job is the pending auto-hide runnable; it is cleared with a
     * null token, which drops everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returned from dispatchTouchEvent and read by onInterceptTouchEvent to decide whether a touch
     * reveals the controls or reaches the children.
     */
    private boolean controlsVisible = false;
    private Switch switchView;
    private EditText inputEdit;
    private TextView messageView;
    private LinearLayout bottomBar;
    private ImageView playButton;
    private PlayEventListener playEventCallback;
    /**
     * Mirrors the play icon; onClick flips it to choose the value sent to onPlayToggled.
     */
    private boolean playing = false;
    private ImageView refreshButton;
    private ImageView landscapeButton;
    private TextView inRoomTotalView;
    private TextView sharpnessButton;
    private FrameLayout sharpnessPanel;
    private RecyclerView sharpnessList;
    /**
     * Null until setSharpnessOptions runs; while null, tapping the sharpness button does nothing.
     */
    private List<VideoSharpnessBean> sharpnessBeans;
    /**
     * Compared with equals against each option, both to mark the current row and to skip
     * re-selecting it.
     */
    private VideoSharpnessBean selectedSharpness;
    private boolean landscape;

    public LivePlayerControllerView(Context context) {
        this(context, null);
    }

    /**
     * Hides the gesture layer, lock button and sharpness panel at once, and clears
     * controlsVisible. With animationPlay the bottom bar stays visible until the hide animation
     * ends; otherwise it goes at once.
     */
    private void hideControls(boolean animationPlay) {
        if (!autoHide) return;
        controlsVisible = false;
        funcLayout.setVisibility(View.INVISIBLE);
        lockButton.setVisibility(View.INVISIBLE);
        hideSharpnessPanel();

        if (animationPlay) {
            final Animation controlHide = AnimationUtils.loadAnimation(getContext(), AnimRes.controller_hide);
            bottomBar.startAnimation(controlHide);
            controlHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A view animation does not change visibility by itself, so the bar must be
                    // made INVISIBLE once the animation finishes or it would reappear.
                    bottomBar.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            bottomBar.setVisibility(INVISIBLE);
        }
    }

    private void clearMessage() {
        // contentEquals compares the shown CharSequence directly, and setText is skipped when the
        // text is already empty.
        if (!"".contentEquals(messageView.getText())) {
            messageView.setText("");
        }
    }

    private void hideSharpnessPanel() {
        sharpnessPanel.setVisibility(GONE);
    }

    /**
     * Binds each child of the inflated layout and wires its listener; it must run after inflation,
     * which the three-argument constructor does.
     */
    private void initViews() {

        inRoomTotalView = findViewById(ViewIds.tv_in_room_total);
        messageView = findViewById(ViewIds.tv_message);

        lockButton = findViewById(ViewIds.iv_lock);

        // 点击和滑动事件
        funcLayout = findViewById(ViewIds.func_layout);
        // Duration and position report 0, and the single tap and seek callbacks do nothing, so
        // only a double tap acts here: it enters landscape but never leaves it.
        funcLayout.setOnTouchListener(new PlayerFuncLayout.FuncListener() {
            @Override
            public int getDuration() {
                return 0;
            }

            @Override
            public int getCurrentPosition() {
                return 0;
            }

            @Override
            public void onSingleTap(PlayerFuncLayout pv) {

            }

            @Override
            public void onDoubleTap() {
                if (!landscape) {
                    setLandscape(true);
                }

            }

            @Override
            public void onSeekPreview(float delta) {

            }

            @Override
            public void onSeekComplete(float delta) {

            }
        });

        sharpnessButton = findViewById(ViewIds.tv_sharpness);
        sharpnessButton.setOnClickListener(this);

        // 底部
        bottomBar = findViewById(ViewIds.ll_bottom_bar);

        playButton = findViewById(ViewIds.iv_play);
        playButton.setOnClickListener(this);

        landscapeButton = findViewById(ViewIds.iv_landscape);
        landscapeButton.setOnClickListener(this);

        switchView = findViewById(ViewIds.switch_barrage);
        // The switch is checked before its listener is set, so this starting value is not reported
        // to the callback.
        switchView.setChecked(true);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (playEventCallback != null) {
                    playEventCallback.onBarrageChanged(isChecked);
                }
            }
        });

        lockButton.setSelected(locked);
        lockButton.setVisibility(INVISIBLE);
        // The lock button has its own listener rather than going through onClick, so it still
        // works while locked and is the way to undo the lock.
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLock(!locked);
            }
        });

        sharpnessPanel = findViewById(ViewIds.fl_sharpness_panel);
        // A tap on the panel backdrop goes to onClick, which closes the panel.
        sharpnessPanel.setOnClickListener(this);
        sharpnessList = findViewById(ViewIds.rv_sharpness);
        sharpnessList.setLayoutManager(new LinearLayoutManager(getContext()));

        inputEdit = findViewById(ViewIds.et_input);
        // Any editor action sends the text only when it is non-empty and a callback exists, then
        // clears the field; without a callback the text stays. Returning false lets the default
        // editor handling still run.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(content) && playEventCallback != null) {
                    playEventCallback.onMessageSubmitted(content);
                    inputEdit.setText("");
                }
                return false;
            }
        });

        refreshButton = findViewById(ViewIds.iv_refresh);
        // Refresh also bypasses onClick, so the lock flag does not block it.
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playEventCallback != null) {
                    playEventCallback.onRefresh();
                }
            }
        });
    }

    private void setMessage(String content) {
        messageView.setText(content);
    }

    /**
     * Sets controlsVisible even when locked. In landscape the lock button always appears, so a
     * locked user can still reach it, while the bottom bar and gestures come back only when
     * unlocked.
     */
    private void showControls(boolean animationPlay) {
        controlsVisible = true;
        if (landscape) {
            lockButton.setVisibility(VISIBLE);
        }
        if (!locked) {
            funcLayout.setVisibility(VISIBLE);
            if (animationPlay) {
                final Animation controlShow = AnimationUtils.loadAnimation(getContext(), AnimRes.controller_show);
                bottomBar.startAnimation(controlShow);
                controlShow.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The bar is marked VISIBLE only when the show animation ends; without
                        // animation it appears at once.
                        bottomBar.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                bottomBar.setVisibility(VISIBLE);
            }
        }
    }

    private void showDefaultMessage() {
        messageView.setText(DensityUtils.getString(ResourceIdsSecondary.play_loading));
    }

    /**
     * A fresh adapter replaces the previous list on every open, then the panel is shown and
     * animated in.
     */
    private void showSharpnessPanel(SlideAdapter adapter) {
        sharpnessList.setAdapter(adapter);
        sharpnessPanel.setVisibility(VISIBLE);

        Animation display = AnimationUtils.loadAnimation(getContext(), AnimRes.panel_show);
        sharpnessPanel.startAnimation(display);
        display.setAnimationListener(new Animation.AnimationListener() {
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


    private void resetHideTimer() {
        // Clearing first keeps at most one hide pending, so each call pushes the hide three
        // seconds past the latest call. Example: calls at 0 s and 2 s hide the controls at 5 s,
        // not at 3 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideControls(true);
            }
        }, 3000);
    }

    /**
     * Back to the play icon with the message cleared, without restarting the hide timer.
     */
    private void resetPlayState() {
        playing = false;
        playButton.setImageResource(DrawableRes.ic_play);
        clearMessage();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children still get every event, but the result reported upward is controlsVisible, so
        // while the controls are hidden the touch counts as not consumed.
        super.dispatchTouchEvent(event);
        return controlsVisible;
    }

    /**
     * 0 sets the play icon and clears the text. 1 sets the pause icon, clears the text and
     * restarts the hide timer. 2 sets the pause icon with loading text. 3 and 4 set the play icon
     * with disconnect or failure text. 5 only clears the text. Other values do nothing. The playing
     * field follows the icon, so the next tap toggles from what the screen shows.
     */
    public void setPlayState(int state) {
        switch (state) {
            case 0:
                resetPlayState();
                clearMessage();
                break;
            case 1:
                updatePlayIcon(true);
                clearMessage();
                break;
            case 2:
                // Sets the flag and icon directly instead of calling updatePlayIcon, so the
                // loading state does not restart the hide timer.
                playing = true;
                playButton.setImageResource(DrawableRes.ic_pause);
                showDefaultMessage();
                break;
            case 3:
                resetPlayState();
                setMessage(DensityUtils.getString(ResourceIdsSecondary.play_net_disconnect));
                break;
            case 4:
                resetPlayState();
                setMessage(DensityUtils.getString(ResourceIdsSecondary.play_failed));
                break;
            case 5:
                clearMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Every icon update sets the playing field to match and restarts the hide timer.
     */
    public void updatePlayIcon(boolean playing) {
        this.playing = playing;
        if (playing) {
            playButton.setImageResource(DrawableRes.ic_pause);
        } else {
            playButton.setImageResource(DrawableRes.ic_play);
        }
        resetHideTimer();
    }

    public void hideSwitch() {
        switchView.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // All branches below are skipped while locked.
        if (locked) return;
        int id = view.getId();
        if (id == ViewIds.iv_play || id == ViewIds.play_toggle) {
            // The flag is flipped first so the icon and the callback both get the new state.
            // Example: playing is true, a tap makes it false, the pause icon becomes the play icon
            // and onPlayToggled(false) is sent.
            playing = !playing;
            updatePlayIcon(playing);
            if (playEventCallback != null) {
                playEventCallback.onPlayToggled(playing);
            }
        } else if (id == ViewIds.iv_landscape) {
            setLandscape(!landscape);
        } else if (id == ViewIds.tv_sharpness) {
            if (sharpnessBeans == null) return;
            // Builds one row per option on every open, keeping the bean in tag so the row click
            // can recover it.
            List<SlideAdapter.SlideItem> items = new ArrayList<>();
            for (VideoSharpnessBean bean : sharpnessBeans) {
                SlideAdapter.SlideItem item = new SlideAdapter.SlideItem();
                item.title = bean.getTemplateName();
                item.selected = bean.equals(selectedSharpness);
                item.tag = bean;
                items.add(item);
            }
            SlideAdapter adapter = new SlideAdapter(getContext(), items);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SlideAdapter.SlideItem>() {
                @Override
                public void onItemClick(BaseViewHolder holder, SlideAdapter.SlideItem item, int position) {
                    VideoSharpnessBean bean = (VideoSharpnessBean) item.tag;

                    // Picking the current option, or having no callback, only closes the panel;
                    // otherwise the choice is stored, reported and written on the button.
                    if (playEventCallback != null && !bean.equals(selectedSharpness)) {
                        selectedSharpness = bean;
                        playEventCallback.onSharpnessSelected(selectedSharpness);
                        sharpnessButton.setText(selectedSharpness.getTemplateName());
                    }
                    hideSharpnessPanel();
                }
            });
            showSharpnessPanel(adapter);
        } else if (id == ViewIds.fl_sharpness_panel) {
            sharpnessPanel.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so it cannot run after the view leaves the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // Every touch restarts the hide timer. While the controls are shown the touch passes to
        // the children; while hidden, the first touch is intercepted and only reveals them, so it
        // cannot press a hidden button.
        resetHideTimer();
        if (controlsVisible) return false;

        controlsVisible = !controlsVisible;
        showControls(true);
        return true;
    }

    /**
     * Querying while locked also shows the controls, which brings back the lock button in
     * landscape.
     */
    public boolean isLocked() {
        if (locked) {
            showControls(true);
        }
        return locked;
    }

    public LivePlayerControllerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * selected must be non-null because its name is read at once; options may be null, and then
     * the button shows but opening the panel does nothing.
     */
    public void setSharpnessOptions(VideoSharpnessBean selected, List<VideoSharpnessBean> options) {
        selectedSharpness = selected;
        sharpnessBeans = options;
        sharpnessButton.setText(selectedSharpness.getTemplateName());
        sharpnessButton.setVisibility(VISIBLE);
    }

    /**
     * Turning auto-hide off shows the controls, after which hideControls refuses to hide them;
     * turning it back on hides nothing until the next timer fires.
     */
    public void setAutoHideControllerView(boolean enable) {
        autoHide = enable;
        if (!autoHide) {
            showControls(true);
        }
    }

    public void setEnableDoubleClickAction(boolean enable) {
        funcLayout.setEnableDoubleClickToFullScreen(enable);
    }

    /**
     * Every call is reported to the callback, even when the value has not changed.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        if (playEventCallback != null) {
            playEventCallback.onLandscapeChanged(landscape);
        }

        if (this.landscape) {
            inputEdit.setVisibility(VISIBLE);
            lockButton.setVisibility(VISIBLE);
        } else {
            inputEdit.setVisibility(INVISIBLE);
            lockButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Locking hides without animation and unlocking shows with animation; the gesture layer gets
     * the same flag, and the callback hears of it after the views are updated.
     */
    public void setLock(boolean enable) {
        locked = enable;
        lockButton.setSelected(locked);
        funcLayout.setLock(locked);
        if (locked) {
            hideControls(false);
        } else {
            showControls(true);
        }

        if (playEventCallback != null) {
            playEventCallback.onLockChanged(locked);
        }
    }

    public void setPlayEventCallback(PlayEventListener callback) {
        playEventCallback = callback;
    }

    public void setTvInRoomTotal(String total) {
        inRoomTotalView.setText(total);
    }

    public LivePlayerControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this view itself, then binds it. The entry with key 3 can only
        // be removed from the gesture layer's function map after initViews has set funcLayout.
        LayoutInflater.from(getContext()).inflate(ResourceIdsPrimary.view_live_player_controller, this);
        initViews();
        funcLayout.getFuncMap().remove(3);
    }
}
