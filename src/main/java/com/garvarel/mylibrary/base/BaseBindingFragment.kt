package com.garvarel.mylibrary.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import com.garvarel.mylibrary.net.utils.GenericParadigmUtil
import com.garvarel.mylibrary.utils.EventUtils
import org.greenrobot.eventbus.ThreadMode

/**
 * Type arguments are resolved by position: VM first, VB second.
 */
abstract class BaseBindingFragment<VM : BaseBindingViewModel<VB>, VB : ViewBinding> : Fragment() {
    //ViewModel
    lateinit var viewModel: VM

    //ViewBinding
    private var _binding: VB? = null
    /**
     * Valid from onCreate until onDestroyView, and again from the next onCreateView. Between the
     * two, after _binding is cleared, this throws NullPointerException.
     */
    val binding: VB
        get() = _binding!!
    // Context
    lateinit var mContext: FragmentActivity

    // 是否是第一次加载
    private var isFirst = true

    // 视图是否加载完毕
    private var isViewLoad = false

    abstract fun initView()
    abstract fun initData()
    abstract fun initClick()
    open fun handleEvent(msg: Message) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host to be a FragmentActivity; otherwise this throws ClassCastException.
        mContext = context as FragmentActivity
        // 使用反射获取VM类
        val type = GenericParadigmUtil.parseGenericParadigm(this::class.java, arrayListOf(GenericParadigmUtil.Pathfinder(0, 0)))
        viewModel = ViewModelProvider(this)[type as Class<VM>]
        // 使用反射实例化VB
        val viewType = GenericParadigmUtil.parseGenericParadigm(this::class.java, arrayListOf(GenericParadigmUtil.Pathfinder(0, 1)))
        val method = viewType?.getMethod("inflate", LayoutInflater::class.java)
        _binding = method?.invoke(null, layoutInflater) as VB
        //binding 注册观察者
        viewModel.binding(binding)
        // 注册观察者
        viewModel.observe(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // After onDestroyView (back stack, detach) the view is made again without onCreate, so the
        // binding is inflated anew.
        if (_binding == null) {
            val viewType = GenericParadigmUtil.parseGenericParadigm(this::class.java, arrayListOf(GenericParadigmUtil.Pathfinder(0, 1)))
            _binding = viewType?.getMethod("inflate", LayoutInflater::class.java)?.invoke(null, inflater) as VB
            viewModel.binding(binding)
        }
        // Registered here (once: register skips a subscriber already registered) and unregistered
        // only in onDestroy.
        init()
        initView()
        initClick()
        // 视图加载完毕
        isViewLoad = true
        return binding.root
    }

    private fun init() {
        EventUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        // Events are ignored while the fragment is detached or being removed.
        if (!(isDetached || isRemoving)) {
            handleEvent(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        initLoadData()
    }

    // 判断是否走加载逻辑
    private fun initLoadData() {
        // initData runs once, on the first onResume after onCreateView has finished.
        if (isViewLoad && isFirst) {
            initData()
            isFirst = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null  // 避免内存泄漏
    }
}
