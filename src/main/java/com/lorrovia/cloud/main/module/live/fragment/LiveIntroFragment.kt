/*
 * Fills the intro tab of a live session: title, price, start time, audience count, an HTML
 * description in a WebView, the hosting organization with a follow button, a recommendation list,
 * an offline sign-up button and an invite-gift banner. It reads everything from a
 * LiveDetailViewModel scoped to the host activity, so data loaded elsewhere reaches this fragment
 * through LiveData observers registered in onViewCreated with viewLifecycleOwner. A successful
 * detailLiveData value drives showData, which fills the views and then requests recommendations by
 * organization id; those arrive through detailListLiveData. Follow and buy taps first pass
 * SessionManager.ensureLogin, then call the view model, and results return through
 * followStatusLiveData or callbacks.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.StringUtils
import app.util.TimeUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.R
import app.session.SessionManager
import app.session.TextFormatter
import com.lorrovia.cloud.main.bean.InvitedGiftBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.model.LiveCursor
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.activity.live.OfflineSignActivity
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.lorrovia.cloud.main.ui.adapter.LiveAdapter
import com.lorrovia.cloud.module_service.ext.showToast
import com.dranorix.lib.view.custom.RoundedImageView

class LiveIntroFragment : Fragment() {

    /**
     * Created in onViewCreated before the observers are registered, so the list observer can call
     * setItems on it.
     */
    private lateinit var mRecommendDataAdapter: LiveAdapter
    /**
     * Uses the activity as the ViewModel owner, so this fragment and the host activity share one
     * instance; lazy means the first access must happen while attached.
     */
    private val mViewModel: LiveDetailViewModel by lazy { ViewModelProvider(requireActivity()).get(
        LiveDetailViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.live_video_intro_fragment , container , false)
    }

    override fun onDestroyView() {
        // Destroys the WebView before the view hierarchy goes away; nothing in this fragment may
        // touch the WebView afterwards.
        requireView().findViewById<WebView>(R.id.webView).destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            val activity = requireActivity()
            layoutManager = LinearLayoutManager(activity)
            // Starts empty; contents arrive only through detailListLiveData.
            mRecommendDataAdapter = LiveAdapter(activity , arrayListOf())
            adapter = mRecommendDataAdapter
        }

        // Single-column layout with a wide viewport and overview mode fits the description to the
        // screen width, and textZoom 200 renders its text at twice the default size.
        requireView().findViewById<WebView>(R.id.webView).apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.setSupportZoom(false)
            settings.displayZoomControls = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.textZoom = 200
        }

        mViewModel.apply {

            detailListLiveData.observe(viewLifecycleOwner) {
                // A null or empty list hides both the section title and the list; any non-empty
                // list replaces the adapter items and shows both.
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_recommend_title).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                } else{
                    mRecommendDataAdapter.setItems(it)
                    requireView().findViewById<TextView>(R.id.tv_recommend_title).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                }
            }

            detailLiveData.observe(viewLifecycleOwner) {
                // Failed responses and successful ones with null data are ignored, so the views
                // keep whatever they showed before.
                if (it.isSuccess) {
                    val data = it.data
                    if (null != data) {
                        showData(data)
                    }
                }
            }
            followStatusLiveData.observe(viewLifecycleOwner) {
                requireView().findViewById<TextView>(R.id.tv_org_follow).apply {
                    val text: String
                    // True means already followed: stroked background and "followed" label; false
                    // gives the filled background and "follow" label.
                    if (it) {
                        requireView().findViewById<TextView>(R.id.tv_org_follow).setBackgroundResource(R.drawable.normal_round_5_stroke_aeb6c1)
                        text = getString(R.string.main_followed)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_org_follow).setBackgroundResource(R.drawable.primary_round_5_f6edff)
                        text = getString(R.string.main_follow)
                    }
                    this.text = text
                }

            }

        }

        requireView().findViewById<LinearLayout>(R.id.llInvite).setOnClickListener {
            // The banner tap only posts a LiveCursor event on the event bus; this fragment does
            // nothing else with it.
            EventBusUtil.post(LiveCursor())
        }

        requireView().findViewById<TextView>(R.id.tv_org_follow).setOnClickListener { changeFollowStatus(it) }

    }
    /**
     * The banner shows only when fissionStatus is true; the prize text is set only when a bean is
     * present, otherwise the old text stays.
     */
    private fun invitedGiftToggle(fissionStatus: Boolean , bean: InvitedGiftBean?) {
        if (fissionStatus) {
            requireView().findViewById<View>(R.id.llInvite).visibility = View.VISIBLE
            if (bean != null)  requireView().findViewById<TextView>(R.id.invited_current_gifts)!!.text = "本期奖品：${bean.name}"
        } else {
            requireView().findViewById<View>(R.id.llInvite)!!.visibility = View.GONE
        }
    }

    private fun showData(bean: LiveDetailBean) {
        requireView().findViewById<TextView>(R.id.tv_title)!!.text = bean.title
        val formatter: TextFormatter = TextFormatter
        formatter.bindAmountText(bean.isFree, bean.price, requireView().findViewById<TextView>(R.id.tvPrise))
        // start_at is parsed by TimeUtils and then formatted with DateFormatter pattern TYPE_8 for
        // display.
        val time = bean.start_at
        val liveTime = TimeUtils.parseTime(time)
        val dateText = DateFormatter.format(liveTime, DateFormatter.Type.TYPE_8)
        requireView().findViewById<TextView>(R.id.tv_open_time)!!.text = dateText
        requireView().findViewById<TextView>(R.id.tv_audience_cnt)!!.text = StringUtils.format(R.string.main_live_audience_count, formatter.formatCount(bean.show_data))
        // The description is an HTML string, not a URL, so it is loaded as data with no base URL.
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, bean.desc, "text/html", "utf-8", null)
        // Sign-up state is set first, then the visibility of the price bar.
        this.onLivePrepared(bean)
        this.onLivePlayback(bean)

        val org = bean.agency
        ImageUtil.loadUrlWithPlaceholder(requireView().findViewById<RoundedImageView>(R.id.iv_org_cover), org.avatar, R.drawable.default_head_avator)
        requireView().findViewById<TextView>(R.id.tv_org_name)!!.text = org.name
        requireView().findViewById<TextView>(R.id.tv_live_info_survey)!!.text = StringUtils.format(R.string.main_org_info_format, org.course_cnt, formatter.formatCount(org.learn_cnt), formatter.formatCount(org.follow_cnt))
        requireView().findViewById<TextView>(R.id.tv_org_follow).visibility = View.VISIBLE
        // Tapping the organization avatar opens that organization's home using org.id.
        requireView().findViewById<RoundedImageView>(R.id.iv_org_cover).setOnClickListener {
            ActivityNavigator.startOrganizationHome(requireActivity(), org.id)
        }
        // Starts the recommendation load for this organization; the result comes back through
        // detailListLiveData.
        mViewModel.getReconData(org.id)
        //  判断是否购买了直播
        if (bean.hasBuy) {
            // A bought live only gets the join label here; an unbought one has its button wired to
            // joinLive to start a purchase.
            requireView().findViewById<TextView>(R.id.tv_join_or_buy)!!.text = getString(R.string.main_live_join)
        } else {
            requireView().findViewById<TextView>(R.id.tv_join_or_buy)!!.setOnClickListener { joinLive(it) }
        }
        //  判断拉新活动
        invitedGiftToggle(bean.fissionStatus, bean.fissionData)
    }

    @Keep
    private fun joinLive(view: View) {
        // Reads the latest detail value again instead of keeping the bean from showData; it
        // returns early on no value or a failed response, and assumes a successful one carries
        // data.
        val data = mViewModel.detailLiveData.value ?: return
        data?.let {
            if (!it.isSuccess) return
            val courseInfo = it.data!!
            // Nothing happens unless ensureLogin returns true.
            if (!SessionManager.ensureLogin(requireActivity())) return
            if (courseInfo.hasBuy) {
                val message = DensityUtils.getString(R.string.main_course_alert_bought)
                showToast(message)
            } else {
                // buyLive gets three callbacks: an empty first one, a second that receives a
                // payment method and opens PayConfirmActivity with this course, and a trailing one
                // that runs buySuccess.
                mViewModel.buyLive({}, { payMethod -> toPay(payMethod, courseInfo) }) {
                    buySuccess()
                }
            }
        }
    }
    /**
     * Shows the success toast and changes the button label to join.
     */
    private fun buySuccess() {
        val string = getString(R.string.main_live_alert_buy_success)
        showToast(string)
        requireView().findViewById<TextView>(R.id.tv_join_or_buy).setText(R.string.main_live_join)
    }
    private fun toPay(payMethod: String, bean: LiveDetailBean) {
        PayConfirmActivity.start(requireActivity(), payMethod, bean)
    }
    /**
     * The sign-up button appears only when status is "un_start" and the live is offline. Example:
     * "un_start", offline true, offlineSignInfo null gives an enabled sign-up button that opens
     * OfflineSignActivity with KEY_ID set to bean.id; with sign info present it shows the disabled
     * signed label; "finished" or offline false hides it.
     */
    private fun onLivePrepared(bean: LiveDetailBean) {
        val status = bean.status
        val unPlayback = status == "un_start"
        val isOffline = unPlayback && bean.offline
        if (isOffline) {
            requireView().findViewById<TextView>(R.id.supportPart)!!.visibility = View.VISIBLE
            if (bean.offlineSignInfo == null) {
                //  未报名
                requireView().findViewById<TextView>(R.id.supportPart)!!.text = DensityUtils.getString(R.string.main_live_offline_sign)
                requireView().findViewById<TextView>(R.id.supportPart)!!.setTextColor(DensityUtils.getColor(R.color.main_sign_enabled))
                requireView().findViewById<TextView>(R.id.supportPart)!!.isEnabled = true
                requireView().findViewById<TextView>(R.id.supportPart)!!.setOnClickListener {
                    val intent = Intent(requireActivity(), OfflineSignActivity::class.java).putExtra("KEY_ID", bean.id)
                    startActivity(intent)
                }
            } else {
                //  已经报名
                requireView().findViewById<TextView>(R.id.supportPart)!!.setTextColor(DensityUtils.getColor(R.color.main_sign_disabled))
                requireView().findViewById<TextView>(R.id.supportPart)!!.text = DensityUtils.getString(R.string.main_live_offline_signed)
                requireView().findViewById<TextView>(R.id.supportPart)!!.isEnabled = false
            }

        } else {
            requireView().findViewById<TextView>(R.id.supportPart)!!.visibility = View.GONE
        }
    }
    /**
     * The price bar is hidden only when status is "finished" and the live is bought; every other
     * status or purchase state shows it.
     */
    private fun onLivePlayback(bean: LiveDetailBean) {
        val state = bean.status
        val isPlayback = state == "finished"
        if (isPlayback) {
            //  已买回放隐藏
            if (bean.hasBuy) {
                requireView().findViewById<LinearLayout>(R.id.ll_money_live)!!.visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_money_live)!!.visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_money_live)!!.visibility = View.VISIBLE
        }
    }
    @Keep
    private fun changeFollowStatus(view: View) {
        // Returns unless logged in; the view model callback gets true for a new follow and false
        // for an unfollow, and only picks the toast, because the button look is updated by the
        // followStatusLiveData observer.
        if (!SessionManager.ensureLogin(requireActivity())) return
        mViewModel.changeFollowStatus {
            if (it) {
                val string = getString(R.string.main_follow_success)
                ToastUtils.show(string)
            } else {
                val string = getString(R.string.main_unfollow_success)
                ToastUtils.show(string)
            }
        }
    }
}
