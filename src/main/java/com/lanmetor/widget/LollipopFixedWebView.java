/*
 * Builds the WebView from a context that is adjusted only on API 21 and 22. On every other version
 * the given context passes through unchanged.
 */
package com.lanmetor.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在 Lollipop（API 21、22）上用默认配置创建 Context 后再构造 WebView
 */
public class LollipopFixedWebView extends WebView {
	public LollipopFixedWebView(Context context, AttributeSet attrs) {
		super(createCompatContext(context), attrs);
	}

	public static Context createCompatContext(Context context){
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
			// A fresh default Configuration is used, not a copy of the current one.
			return context.createConfigurationContext(new Configuration());
		} else {
			return context;
		}
	}
}
