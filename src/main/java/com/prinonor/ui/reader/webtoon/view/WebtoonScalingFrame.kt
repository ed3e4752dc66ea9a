package com.prinonor.ui.reader.webtoon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of the webtoon reader that holds its WebtoonRecyclerView. */
class WebtoonScalingFrame(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0)
