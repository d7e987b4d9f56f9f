package com.hello.callerid.application.helpers.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.appcompat.view.menu.MenuPopupHelper

@Suppress("NewApi")
class PopupMenu : androidx.appcompat.widget.PopupMenu {

    /**
     * A null context or anchor throws NullPointerException here.
     */
    constructor(context: Context?, anchor: View?) : super(context!!, anchor!!) {
        setForceShowIcon()
    }

    constructor(context: Context?, anchor: View?, gravity: Int) : super(context!!, anchor!!, gravity) {
        setForceShowIcon()
    }

    constructor(
        context: Context?, anchor: View?, gravity: Int,
        popupStyleAttr: Int,
        popupStyleRes: Int
    ) : super(context!!, anchor!!, gravity, popupStyleAttr, popupStyleRes) {
        setForceShowIcon()
    }

    // Reads the library's private popup helper field to force menu icons to show
    @SuppressLint("RestrictedApi")
    private fun setForceShowIcon() {
        // Any reflection failure, such as no popup helper field existing, is rethrown unchecked.
        // Construction then fails instead of showing a menu without icons.
        try {
            val field = androidx.appcompat.widget.PopupMenu::class.java.declaredFields
                .first { it.type == MenuPopupHelper::class.java }
            field.isAccessible = true
            val menuPopupHelper = field.get(this)
            (menuPopupHelper as MenuPopupHelper).setForceShowIcon(true)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
