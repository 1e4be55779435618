/*
 * Shows a subject's HTML description in a WebView. It reads from the SubjectDetailViewModel scoped
 * to the host activity, so it receives whatever detail is posted to that activity-wide instance.
 * onViewCreated configures the WebView, then observes detailLiveData and reloads the page for each
 * new value. onDestroyView releases the WebView while the fragment's view still exists.
 */
package com.lorrovia.cloud.main.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.WebViewUtil
import com.lorrovia.cloud.main.databinding.FragmentSubjectIntroBinding
import com.lorrovia.cloud.main.ui.subject.vm.SubjectDetailViewModel
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding

class SubjectIntroFragment : Fragment() {

    private val binding: FragmentSubjectIntroBinding by fragmentViewBinding(FragmentSubjectIntroBinding::class.java)

    private val mViewModel: SubjectDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubjectDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            ResourceIdsPrimary.fragment_subject_intro,
            container,
            false
        )
    }

    /**
     * Looks the WebView up by id and passes it to WebViewUtil before super.onDestroyView, while
     * view is still non-null.
     */
    override fun onDestroyView() {
        view?.findViewById<WebView>(ViewIds.web)?.let {
            WebViewUtil.releaseWebView(it)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.web.also {
            it.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY;
            it.settings.setSupportZoom(false); //是否支持缩放，默认true
            it.settings.displayZoomControls = true; //是否显示缩放按钮，默认true
            it.settings.useWideViewPort = true; //设置此属性，可任意比例缩放。大视图模式
            it.settings.loadWithOverviewMode = true; //和setUseWideViewPort(true)一起解决网页自适应问题
            it.settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
            // textZoom is a percentage, so page text renders at twice its normal size.
            it.settings.textZoom = 200;
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the next view.
        mViewModel.detailLiveData.observe(viewLifecycleOwner) {
            // With a null base URL the page loads as about:blank, so relative links and resources
            // in the HTML have no host to resolve against.
            binding.web.loadDataWithBaseURL(null, it.detail, "text/html", "UTF-8", null)
        }

    }

    companion object {
        fun newInstance(): SubjectIntroFragment {
            return SubjectIntroFragment()
        }
    }
}
