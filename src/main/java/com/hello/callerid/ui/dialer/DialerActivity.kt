/*
 * Shows the dialer screen by inflating ActivityDialerBinding through BaseActivity; bindView adds
 * no setup of its own.
 */
package com.hello.callerid.ui.dialer

import android.os.Bundle
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivityDialerBinding

class DialerActivity : BaseActivity<ActivityDialerBinding>
    (ActivityDialerBinding::inflate) {

    override fun bindView(mSavedInstanceState: Bundle?) {

    }

}
