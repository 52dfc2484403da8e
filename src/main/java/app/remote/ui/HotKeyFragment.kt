/*
 * Shows a grid of remote-control shortcuts. onViewCreated installs a six-column grid and a
 * HotKeyAdapter. The adapter's init builds a fixed list of six entries once, and picks the last
 * entry from the shared privacy flag as it stands at that moment. Each HotKeyViewHolder's bind
 * reads its entry back from the adapter's items, shows the label with the icon above it, and sends
 * taps to one PowerButtonListener per holder.
 */
package app.remote.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.databinding.FragmentHotKeyBinding
import app.input.AdapterHolder
import app.databinding.ItemHotKeyBinding
import base.BaseRecyclerAdapter
import com.cloud.quicdesk.R
import com.cloud.stream.bean.SettingsHotkey2Bean
import com.cloud.stream.bean.SettingsHotkeyBean

class HotKeyFragment : BaseFragment<FragmentHotKeyBinding>() {

    @JvmField
    var settingsDialog: StreamSettingsDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_hot_key

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding()) {
            // Six spans match the six entries the adapter builds, so all of them fit on one row.
            recyclerView.layoutManager = GridLayoutManager(this@HotKeyFragment.activity, 6)
            recyclerView.adapter = HotKeyAdapter(root.context);
        }
    }

    inner class HotKeyAdapter(context: Context) : BaseRecyclerAdapter<HotKeyViewHolder>() {
        init {

            // Read only once, when the adapter is built. A later change to
            // AppSettings.privacyScreenOn, such as the one StreamClientCallback makes on event
            // 0x2003, shows only after a new adapter is created.
            val isPrivacyScreenOn = AppSettings.privacyScreenOn
            Log.d("dlc", "privacy doClick2 isPrivacyScreenOn ${isPrivacyScreenOn}")

            // The list mixes two bean types. SettingsHotkey2Bean entries carry a numeric id.
            // SettingsHotkeyBean entries carry a list of key codes. The last entry keeps the same
            // label in both states but switches between PRIVACYSCREENOFF and PRIVACYSCREENON and
            // their icons, depending on the privacy flag.
            val itemsList = arrayListOf<Any>(
                SettingsHotkey2Bean(
                    SettingsHotkey2Bean.SHUTDOWN,
                    R.drawable.ic_settings_exit_stream_selector,
                    getString(R.string.shutdown)
                ),
                SettingsHotkeyBean(
                    getString(R.string.lock),
                    R.drawable.ic_settings_lock_selector,
                    arrayListOf(KeyEvent.KEYCODE_WINDOW, KeyEvent.KEYCODE_L)
                ),
                SettingsHotkey2Bean(
                    SettingsHotkey2Bean.REBOOT,
                    R.drawable.ic_settings_reboot_selector,
                    getString(R.string.reboot)
                ),
                SettingsHotkeyBean(
                    getString(R.string.back_desk),
                    R.drawable.ic_settings_desktop_selector,
                    arrayListOf(KeyEvent.KEYCODE_WINDOW, KeyEvent.KEYCODE_D)
                ),
                SettingsHotkey2Bean(
                    SettingsHotkey2Bean.SWITCHSCREEN,
                    R.drawable.ic_settings_black_screen_selector,
                    getString(R.string.switch_screen)
                ),
                if (isPrivacyScreenOn)
                    SettingsHotkey2Bean(
                        SettingsHotkey2Bean.PRIVACYSCREENOFF,
                        R.drawable.ic_settings_black_screen_selector,
                        getString(R.string.block_screen)
                    )
                else
                    SettingsHotkey2Bean(
                        SettingsHotkey2Bean.PRIVACYSCREENON,
                        R.drawable.ic_settings_black_screen,
                        getString(R.string.block_screen)
                    )
            )

            // Handed to the base adapter's items, which HotKeyViewHolder.bind reads back by
            // position.
            items = itemsList
        }

        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): HotKeyViewHolder {
            return HotKeyViewHolder(parent)
        }
    }

    inner class HotKeyViewHolder(parent: RecyclerView) :
        BaseRecyclerAdapter.BaseViewHolder<ItemHotKeyBinding>(parent, R.layout.item_hot_key) {

        /**
         * Set on every bind. Calling getBean before the first bind throws
         * UninitializedPropertyAccessException, and after a rebind it returns the new position's
         * entry.
         */
        private lateinit var bean: SettingsHotkeyBean

        init {
            AdapterHolder.getInstance()
        }

        /**
         * Built once per holder and reused across rebinds. It receives the holder itself, so at
         * tap time getBean() gives whatever entry the holder bound last.
         */
        private val clickListener: PowerButtonListener =
            PowerButtonListener(this, this@HotKeyFragment)

        override fun bind(position: Int) {
            bean = adapter.items?.getOrNull(position) as SettingsHotkeyBean
            with(binding) {
                nameText.text = bean.name
                // The icon goes in the top slot, so it sits above the label; the zeros leave the
                // other three slots empty.
                nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, bean.iconRes, 0, 0)
                // Each bind sets the same per-holder listener again, replacing nothing new.
                root.setOnClickListener(clickListener)
            }
        }

        fun getBean(): SettingsHotkeyBean = bean

    }

}
