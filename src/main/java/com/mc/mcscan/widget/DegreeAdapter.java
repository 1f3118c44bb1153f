package com.mc.mcscan.widget;

import android.graphics.Point;

public class DegreeAdapter {
	enum _Quadrant {
		eQ_NONE, eQ_ONE, eQ_TWO, eQ_THREE, eQ_FOUR
	}

	private static final double PI = 3.141592653589793D;

	public static _Quadrant getQuadrant(Point paramPoint) {
		if ((paramPoint.x == 0) || (paramPoint.y == 0)) {
			_Quadrant eQ_NONE = _Quadrant.eQ_NONE;
		}

		_Quadrant quadrant;

		if (paramPoint.x > 0) {
			if (paramPoint.y > 0) {
				quadrant = _Quadrant.eQ_FOUR;
			} else {
				quadrant = _Quadrant.eQ_ONE;
			}
		} else {
			if (paramPoint.y < 0) {
				quadrant = _Quadrant.eQ_TWO;
			} else {
				quadrant = _Quadrant.eQ_THREE;
			}
		}
		return quadrant;

	}

	public static double getDegreesByPos(Point paramPoint) {
		double degrees = 180.0D / PI * getRadianByPosEx(paramPoint);

		if ((getQuadrant(paramPoint).ordinal() == 1) && (degrees != 0.0D)) {
			degrees -= 90.0D;
		}

		if (getQuadrant(paramPoint).ordinal() == 3) {
			degrees = 360.0D - degrees;
		}
		return degrees;
	}

	private static double getRadianByPosEx(Point paramPoint) {
		double angle;
		if ((paramPoint.x == 0) && (paramPoint.y == 0))
			angle = 0.0d;
		else {
			angle = Math.asin(paramPoint.x
					/ Math.sqrt(paramPoint.x * paramPoint.x
							+ paramPoint.y
							* paramPoint.y));
		}
		
		System.out.println("dAngle:"+angle);

		switch (getQuadrant(paramPoint).ordinal()) {
		case 1:
			if (paramPoint.x == 0 && paramPoint.y == 0) {
				angle = 0.0D;
			} else if (paramPoint.x == 0) {
				if (paramPoint.y > 0)
					angle = 1.570796326794897D;
				else
					angle = 3.0D * PI / 2.0D;
			} else if (paramPoint.y == 0) {
				if (paramPoint.x > 0)
					angle = 0.0D;
				else {
					angle = PI;
				}
			}

			break;
		case 2:
			angle += 3.0D * PI / 2.0D;
			break;
		case 3:
			angle += 3.0D * PI / 2.0D;
			break;
		case 4:
			angle = 1.570796326794897D - angle;
			break;
		case 5:
			angle = 1.570796326794897D - angle;

		}

		return angle;
	}
}
