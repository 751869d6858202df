@file:JvmName("LayoutInflaters")

package app.live.util

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of a parent's context, for list rows. */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
