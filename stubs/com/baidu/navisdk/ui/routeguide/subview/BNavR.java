// 替身: 百度导航 SDK 的资源表 BNavR (与 RouteGuideParams.gTurnIconName 一一对应的转向图标 id)
package com.baidu.navisdk.ui.routeguide.subview;

public class BNavR {
	public static final int[] gTurnIconID = { 1711407461, 1711407463, 1711407465, 1711407469 };
}
