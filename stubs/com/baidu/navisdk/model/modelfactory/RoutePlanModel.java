// 替身: 百度导航 SDK 的算路结果模型 RoutePlanModel
package com.baidu.navisdk.model.modelfactory;

public class RoutePlanModel {
}
