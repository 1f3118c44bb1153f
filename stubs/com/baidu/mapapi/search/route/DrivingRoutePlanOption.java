/* Stand-in for Baidu Map SDK's DrivingRoutePlanOption: the two ends and the policy of a driving search. */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

	public enum DrivingPolicy {
		ECAR_AVOID_JAM, ECAR_DIS_FIRST, ECAR_TIME_FIRST
	}

	PlanNode from;
	PlanNode to;
	DrivingPolicy policy = DrivingPolicy.ECAR_TIME_FIRST;

	public DrivingRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public DrivingRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}

	public DrivingRoutePlanOption policy(DrivingPolicy policy) {
		this.policy = policy;
		return this;
	}
}
