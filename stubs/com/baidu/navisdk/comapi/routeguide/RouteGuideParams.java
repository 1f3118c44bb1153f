// 替身: 百度导航 SDK 的诱导参数 RouteGuideParams (转向图标名表)
package com.baidu.navisdk.comapi.routeguide;

public class RouteGuideParams {
	public static final String[] gTurnIconName = { "turn_front.png", "turn_right_front.png", "turn_right.png", "turn_left.png" };
}
