/*
 * Runs the chat panel of a live room: a list of comment, notice, join and tip rows fed by
 * LiveCommunicateViewModel, a text field that opens an input dialog to send comments, and two gift
 * containers that draw from that view model's dispatcher. Both view models are taken from the
 * activity, so their state is shared with anything else in the same activity that uses them.
 * Results from LiveDetailViewModel.detailLiveData decide which of the gift, poster and lottery
 * buttons show, and they also trigger a welcome message. onViewCreated must build mAdapter before
 * initObserver registers observers, because the message observer calls mAdapter.setItems.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.session.SessionManager
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.util.StringUtils
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.activity.PostCardActivity
import com.lorrovia.cloud.main.module.live.common.LiveFullScreenGiftContainer
import com.lorrovia.cloud.main.module.live.common.LiveGiftContainer
import com.lorrovia.cloud.main.module.live.dialog.InputDialog
import com.lorrovia.cloud.main.module.live.dialog.SendGiftDialog
import com.lorrovia.cloud.main.ui.dialog.LiveLotteryIntroDialog
import com.lorrovia.cloud.main.ui.model.LiveCommunicateViewModel
import com.lorrovia.cloud.module_service.ext.showToast
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class LiveCommunicateFragment2 : Fragment() {
    /**
     * Scoped to the activity, so the message list and gift dispatcher outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val mViewModel: LiveCommunicateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveCommunicateViewModel::class.java)
    }

    private val mLiveViewModel: LiveDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<LiveCommunicateBean>
    /**
     * Holds the last input dialog built so onPause can cancel it; null until the text field is
     * first tapped.
     */
    private var inputDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_live_communicate, container, false)
    }

    override fun onPause() {
        // Closes any input dialog still on screen when the fragment pauses.
        inputDialog?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume so both containers take queued gifts from the shared
        // dispatcher again after onStop cleared them.
        requireView().findViewById<LiveGiftContainer>(R.id.giftContainer).setGiftQueue(mViewModel.dispatcher)
        requireView().findViewById<LiveFullScreenGiftContainer>(R.id.fullScreenGiftContainer)
            .setGiftQueue(mViewModel.dispatcher)
    }

    override fun onStop() {
        super.onStop()
        // Drops the gifts on display and halts full-screen playback while the fragment is stopped;
        // onResume hooks the queue back up.
        requireView().findViewById<LiveGiftContainer>(R.id.giftContainer).clearGifts()
        requireView().findViewById<LiveFullScreenGiftContainer>(R.id.fullScreenGiftContainer).stopPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvMessage).layoutManager =
            LinearLayoutManager(requireContext())
        mAdapter = object : BaseMultiLayoutRecyclerAdapter<LiveCommunicateBean>(
            requireActivity(),
            ArrayList<LiveCommunicateBean>(),
            intArrayOf(R.layout.item_live_comment,
                R.layout.item_live_notice,
                R.layout.item_live_join,
                R.layout.item_live_tip)
        ) {
            // Maps message type to an index into the layout array above: type 1 gives 1
            // (item_live_notice), 5 gives 2 (item_live_join), 6 gives 3 (item_live_tip), and every
            // other type, such as 0, 2, 3 or 4, gives 0 (item_live_comment).
            override fun getItemType(position: Int, bean: LiveCommunicateBean): Int {
                return when (bean.type) {
                    1 -> 1//通知消息推送
                    5 -> 2//进入房间消息
                    6 -> 3
                    else -> 0
                }
            }

            override fun bindLayoutItem(
                holder: BaseViewHolder,
                bean: LiveCommunicateBean,
                position: Int,
                layoutType: Int,
            ) {
                // layoutType is the index returned by getItemType, so each branch fills the views
                // of the matching layout.
                when (layoutType) {
                    0 -> {
                        val contentTv = holder.findView(
                            R.id.tvContent
                        ) as TextView?
                        contentTv?.setTextColor(DensityUtils.getColor(R.color.main_text_primary))
                        // Within the comment layout only types 0, 2, 3 and 4 set text; any other
                        // type that fell through to layout 0 only gets the text color set above.
                        when (bean.type) {
                            0 -> {//普通消息
                                // Falls back to the formatted user_id string when there is no user
                                // or its nickName is empty, then shows the name, a full-width
                                // colon and the comment.
                                val nickName = if (bean.user != null && !TextUtils.isEmpty(bean.user!!.nickName)) {
                                    bean.user!!.nickName
                                } else {
                                    StringUtils.getString(
                                        R.string.main_user_name_format,
                                        bean.user_id
                                    )
                                }
                                val content = "$nickName：${bean.comment}"
                                contentTv?.text = content
                            }
                            2 -> {//打赏礼物信息
                                // Without reward data the bind returns here, leaving tvContent's
                                // text as it was.
                                val reward = bean.liveRewardBean ?: return
                                val userNickName =
                                    if (TextUtils.isEmpty(reward.userNickName)) "" else reward.userNickName
                                // The spans start after the name and the one-character colon: for
                                // name "Ann" and gift text "Rose x1" the string is "Ann：Rose x1",
                                // and color and underline run from index 4 to the end, covering
                                // only the gift text; with an empty name they start at 1.
                                val sb = SpannableString("$userNickName：${reward.giftContent}")
                                sb.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F05A24")),
                                    userNickName!!.length + 1,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                sb.setSpan(
                                    UnderlineSpan(), userNickName.length + 1,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                contentTv!!.text = sb
                            }
                            3 -> { //关注老师
                                // Same styling as the gift case: the name stays plain and the
                                // fixed text after the colon is colored and underlined.
                                val otherMsgBean = bean.otherMsgBean ?: return
                                val userNickName = if (TextUtils.isEmpty(otherMsgBean.nickName)) {
                                    ""
                                } else {
                                    otherMsgBean.nickName
                                }
                                val sb = SpannableString("$userNickName：关注了老师")
                                sb.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#29AAE1")),
                                    userNickName!!.length + 1,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                sb.setSpan(
                                    UnderlineSpan(), userNickName.length + 1,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                contentTv!!.text = sb
                            }
                            4 -> {
                                // Type 4 is rendered exactly like a plain type 0 comment.
                                val nickName = if (bean.user != null && !TextUtils.isEmpty(bean.user!!.nickName)) {
                                    bean.user!!.nickName
                                } else {
                                    StringUtils.getString(
                                        R.string.main_user_name_format,
                                        bean.user_id
                                    )
                                }
                                val content = "$nickName：${bean.comment}"
                                contentTv?.text = content
                            }
                        }
                    }
                    1 -> {
                        // Notice rows show a fixed heading with the winner's nickname from
                        // otherMsgBean below it.
                        holder.setText(R.id.tvTitle, "恭喜以下用户中奖：")
                        holder.setText(R.id.tvName, bean.otherMsgBean?.nickName)
                    }
                    2 -> {
                        // Join rows show the joining user's nickname followed by a fixed suffix.
                        holder.setText(R.id.tvContent,
                            "${bean.joinUserInfoBean?.nickName}进入了直播间")
                    }
                    // Tip rows show the comment text unchanged.
                    3 -> holder.setText(R.id.tvContent, bean.comment)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvMessage).adapter = mAdapter
        // tvInput holds the draft between dialog openings; the dialog is prefilled with its hint
        // and current text.
        requireView().findViewById<TextView>(R.id.tvInput).setOnClickListener {
            inputDialog = InputDialog.Builder().apply {
                hint = requireView().findViewById<TextView>(R.id.tvInput).hint.toString()
                text = requireView().findViewById<TextView>(R.id.tvInput).text.toString()
                title = getString(R.string.main_send)
                listener = object : InputDialog.InputListener {
                    override fun onConfirm(content: String, inputDialog: InputDialog) {
                        // The confirmed text is written back to tvInput before sendText runs,
                        // because sendText reads the message from that view, not from the dialog.
                        requireView().findViewById<TextView>(R.id.tvInput).text = content
                        inputDialog.cancel()
                        sendText()
                    }

                    override fun onCancel(content: String, inputDialog: InputDialog) {
                        // Cancelling still keeps whatever was typed in tvInput as the draft for
                        // the next opening.
                        requireView().findViewById<TextView>(R.id.tvInput).text = content
                        inputDialog.cancel()
                    }

                }
            }.build(requireActivity())
            // A new dialog is built on every tap and replaces the previous reference.
            inputDialog!!.show()
        }

        //获奖
        requireView().findViewById<ImageView>(R.id.ivLottery).setOnClickListener {
            // Does nothing until a detail result carrying data has arrived.
            val value = mLiveViewModel.detailLiveData.value ?: return@setOnClickListener
            val bean = value.data ?: return@setOnClickListener
            LiveLotteryIntroDialog.show(bean, parentFragmentManager)
        }

        // Must come after mAdapter is assigned above.
        initObserver()
    }


    private fun initObserver() {
        // Each emitted list replaces the adapter's items; tvEmpty becomes INVISIBLE rather than
        // GONE when there are messages, so it keeps its layout space.
        mViewModel.allMessages.observe(viewLifecycleOwner, Observer { list ->
            requireView().findViewById<TextView>(R.id.tvEmpty).visibility =
                if (list.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            mAdapter.setItems(list)
        })

        // Observing with viewLifecycleOwner means a recreated view receives the latest detail
        // result again, so every step below, sendWelcome included, runs again for it; failed or
        // data-less results change nothing.
        mLiveViewModel.detailLiveData.observe(viewLifecycleOwner, Observer { voResult ->
            if (voResult.isSuccess) {
                val detailBean = voResult.data
                if (detailBean != null) {

                    //打赏按钮
                    if (detailBean.rewardStatus) {
                        requireView().findViewById<ImageView>(R.id.ivGift).visibility = View.VISIBLE
                        // The click listener is set only when rewards are enabled; turning the
                        // flag off just hides the button.
                        requireView().findViewById<ImageView>(R.id.ivGift).setOnClickListener { showGiftDialog() }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivGift).visibility = View.GONE
                    }

                    //分享裂变
                    if (detailBean.fissionStatus) {
                        requireView().findViewById<ImageView>(R.id.ivPostCard).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivPostCard).visibility = View.GONE
                    }
                    // Rebound on every emission so the poster screen opens with the newest detail
                    // bean, whether or not the button is shown.
                    requireView().findViewById<ImageView>(R.id.ivPostCard).setOnClickListener {
                        requireActivity().startActivity(PostCardActivity.createIntent(detailBean))
                    }

                    //发送欢迎语
                    mViewModel.sendWelcome(detailBean.board)

                    //获奖
                    requireView().findViewById<ImageView>(R.id.ivLottery).visibility =
                        if (detailBean.lotteryData.isNullOrEmpty()) {
                            // Null or empty lotteryData hides the lottery button; any entry shows
                            // it.
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        })

    }

    private fun sendText() {
        // Stops here when ensureLogin reports no login; the text stays in tvInput.
        if (!SessionManager.ensureLogin(requireActivity())) {
            return
        }
        val content = requireView().findViewById<TextView>(R.id.tvInput).text.toString()
        // Only a zero-length field shows the toast; whitespace-only text counts as content and is
        // sent.
        if (content.isEmpty()) {
            showToast(getString(R.string.main_alert_input_none))
        } else {
            // The content was captured above, so the field can be cleared and the keyboard hidden
            // before sendComment is called.
            requireView().findViewById<TextView>(R.id.tvInput).text = ""
            KeyboardUtils.hideKeyboard(requireActivity(), requireView().findViewById(R.id.tvInput))
            mViewModel.sendComment(content)
        }
    }

    private fun showGiftDialog() {
        // Same login gate as sendText.
        if (!SessionManager.ensureLogin(requireActivity())) {
            return
        }
        val detailBean = mLiveViewModel.detailLiveData.value ?: return
        // The gift dialog opens only when the latest detail result is a success; a missing or
        // failed result leaves it closed.
        if (detailBean.isSuccess) {
            //确保详情数据已加载
            detailBean.data!!
            // The dialog is identified by the view model's liveId, not by the detail bean.
            SendGiftDialog.show(mLiveViewModel.liveId, childFragmentManager)
        }
    }


}
