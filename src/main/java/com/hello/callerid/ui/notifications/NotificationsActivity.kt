/*
 * Notifications screen that inflates its layout through the binding; bindView adds no setup beyond
 * BaseActivity.
 */
package com.hello.callerid.ui.notifications

import android.os.Bundle
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivityNotificationsBinding

class NotificationsActivity : BaseActivity<ActivityNotificationsBinding>(ActivityNotificationsBinding::inflate) {
    override fun bindView(savedInstanceState: Bundle?) {

    }

}
