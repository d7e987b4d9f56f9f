/*
 * Screen that inflates ActivityDeleteTagBinding through BaseActivity and sets up no views or
 * listeners of its own.
 */
package com.hello.callerid.ui.deleteTag

import android.os.Bundle
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivityDeleteTagBinding

class DeleteTagActivity : BaseActivity<ActivityDeleteTagBinding>(ActivityDeleteTagBinding::inflate) {

    override fun bindView(savedInstanceState: Bundle?) {

    }
}
