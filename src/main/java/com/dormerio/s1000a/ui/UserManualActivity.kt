/*
 * Shows a fixed product page: an image, a name, a description, a manual label and a list of
 * feature lines. All of these come from hard-coded values. onReady binds the feature list to a
 * vertical RecyclerView and fills in the header views.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.UserManualProductInfoAdapter
import com.dormerio.s1000a.databinding.ActivityUserManualBinding
import com.dormerio.s1000a.model.UserManualProductInfoSource
import com.dormerio.s1000a.ui.base.BaseActivity

class UserManualActivity: BaseActivity<ActivityUserManualBinding>() {

    private var adapter: UserManualProductInfoAdapter? = null
    /**
     * Built when the activity object is constructed. This works because the builder uses only
     * string literals and never touches resources or the context.
     */
    private val source = userManualProductInfoSource()

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_manual
    }

    override fun onReady() {
        super.onReady()
        adapter = UserManualProductInfoAdapter()
        binding.rvProductInfo.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvProductInfo.adapter = adapter
        adapter?.bindData(source)
        // Returning true for every item marks each click as handled without doing anything.
        adapter?.setOnItemClickListener { _, _, _, _ ->
            true
        }
        binding.ivProduct.setImageResource(R.drawable.networking_tip_s1000w)
        binding.tvProductName.text = "S300"
        binding.tvProductDesc.text = "真无线主动降噪耳机"
        // Fills the placeholder in the product_manual string with the same name shown above.
        binding.tvProductManual.text = String.format(getString(R.string.product_manual),"S300")
        binding.llProductManual.setOnClickListener {

        }
    }

    private fun userManualProductInfoSource(): MutableList<UserManualProductInfoSource> {
        val list = mutableListOf<UserManualProductInfoSource>()
        list.add(UserManualProductInfoSource("高通QCC3040方案，蓝牙V5.2，支持主从切换"))
        list.add(UserManualProductInfoSource("Adaptive ANC高通自适应混合主动降噪，降噪深度达-40dB"))
        list.add(UserManualProductInfoSource("深度/舒适/标准/抗风噪多种降噪模式，深度匹配不同场景降噪需求"))
        list.add(UserManualProductInfoSource("环境声监听强度可调，无需摘下耳机即可感知周边环境"))
        list.add(UserManualProductInfoSource("全链路89ms低延迟游戏模式，听声辨位话音同步"))
        list.add(UserManualProductInfoSource("10mm大尺寸复合振膜，还原丰富声音细节"))
        list.add(UserManualProductInfoSource("耳机单次满电6小时续航，30小时复合续航"))
        list.add(UserManualProductInfoSource("智能佩戴检测，取出暂停戴上无缝续播"))
        list.add(UserManualProductInfoSource("DORMERIO CONNECT拓展更多个性化设置"))
        return list
    }

    companion object {
        /**
         * Callers pass any Context. The intent only names this class, so the activity takes no
         * extras.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, UserManualActivity::class.java)
            context.startActivity(intent)
        }
    }
}
