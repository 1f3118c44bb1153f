/*
 * Converts a turn bundle from simple guidance into a bundle for AR display. simpleGuideToAR stores
 * the incoming bundle in mDataBundle, and the private getters then read the icon, road name and
 * remaining distance from it. The icon resource ID is taken directly or looked up by icon name,
 * then remapped by distance through a fixed table. Results go into one output bundle that is
 * reused on every call, and getLastestARData returns that same bundle.
 */
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

import com.baidu.navisdk.comapi.routeguide.RouteGuideParams;
import com.baidu.navisdk.ui.routeguide.subview.BNavR;

public class RGARModel {
	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static RGARModel sInstance = null;
	/**
	 * Input bundle of the latest conversion. It stays null until simpleGuideToAR runs, so calling
	 * the private getters before then throws a NullPointerException.
	 */
	private Bundle mDataBundle = null;
	/**
	 * Output bundle, created once and reused. Each conversion overwrites its three keys, so a
	 * reference returned earlier changes after later calls.
	 */
	private Bundle mARData = new Bundle();

	private RGARModel() {
	}

	private String getIconName() {
		return mDataBundle.getString("icon_name");
	}

	/**
	 * Prefers an explicit "resid" entry; -1 is the default when that key is absent. Otherwise it
	 * finds icon_name's index in gTurnIconName and takes the ID at the same index in gTurnIconID,
	 * so the two arrays must line up by position. The result stays -1 if the name is null or not
	 * found.
	 */
	private int getIconResId() {
		int resid = mDataBundle.getInt("resid", -1);
		if (resid == -1) {
			String name = getIconName();
			if (name != null) {
				for (int i = 0; i < RouteGuideParams.gTurnIconName.length; i++) {
					if (name.equals(RouteGuideParams.gTurnIconName[i])) {
						resid = BNavR.gTurnIconID[i];
						break;
					}
				}
			}
		}
		return resid;
	}
	
	public static RGARModel getInstance() {
		if (sInstance == null) {
			sInstance = new RGARModel();
		}
		return sInstance;
	}
	
	private int getRemainDist() {
		// getInt without a default gives 0 when the key is missing, so a missing distance counts
		// as under 100 in the mapping.
		return mDataBundle.getInt("remain_dist");
	}
	
	private String getRoadName() {
		return mDataBundle.getString("road_name");
	}
	
	// Below 100 m each turn icon maps to its own AR icon; from 100 m on a shared AR icon is used.
	// Unknown icons are passed through unchanged.
	private int simpleGuideResToARRes(int simpleGuideResId, int d) {
		int arResId = -1;
		// Worked example: ID 1711407463 with d = 80 gives 1711407292, and with d = 100 gives the
		// shared 1711407298, because the test is a strict less-than.
		switch(simpleGuideResId) {
		case 1711407461:
		case 1711407462:
			if (d < 100) {
				arResId = 1711407291;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407463:
		case 1711407464:
			if (d < 100) {
				arResId = 1711407292;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407465:
		case 1711407466:
			if (d < 100) {
				arResId = 1711407293;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407469:
		case 1711407470:
			if (d < 100) {
				arResId = 1711407295;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407473:
		case 1711407474:
			if (d < 100) {
				arResId = 1711407297;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407534:
		case 1711407535:
			if (d < 100) {
				arResId = 1711407326;
			} else {
				arResId = 1711407298;
			}
			break;
		// This pair maps to the shared icon at any distance.
		case 1711407475:
		case 1711407481:
			arResId = 1711407298;
			break;
		case 1711407484:
		case 1711407494:
			if (d < 100) {
				arResId = 1711407299;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407490:
		case 1711407491:
			if (d < 100) {
				arResId = 1711407305;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407492:
		case 1711407493:
			if (d < 100) {
				arResId = 1711407306;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407495:
		case 1711407500:
			if (d < 100) {
				arResId = 1711407307;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407496:
		case 1711407497:
			if (d < 100) {
				arResId = 1711407308;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407498:
		case 1711407499:
			if (d < 100) {
				arResId = 1711407309;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407509:
		case 1711407519:
			if (d < 100) {
				arResId = 1711407314;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407520:
		case 1711407525:
			if (d < 100) {
				arResId = 1711407322;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407515:
		case 1711407516:
			if (d < 100) {
				arResId = 1711407320;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407517:
		case 1711407518:
			if (d < 100) {
				arResId = 1711407321;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407521:
		case 1711407522:
			if (d < 100) {
				arResId = 1711407323;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407523:
		case 1711407524:
			if (d < 100) {
				arResId = 1711407324;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407467:
		case 1711407468:
			if (d < 100) {
				arResId = 1711407294;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407471:
		case 1711407472:
			if (d < 100) {
				arResId = 1711407296;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407532:
		case 1711407533:
			if (d < 100) {
				arResId = 1711407325;
			} else {
				arResId = 1711407298;
			}
			break;
		// Single-ID cases follow. Some reuse an AR icon from a paired case; for example,
		// 1711407476 under 100 gives the same result as 1711407495.
		case 1711407485:
			if (d < 100) {
				arResId = 1711407300;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407486:
			if (d < 100) {
				arResId = 1711407301;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407487:
			if (d < 100) {
				arResId = 1711407302;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407488:
			if (d < 100) {
				arResId = 1711407303;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407489:
			if (d < 100) {
				arResId = 1711407304;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407510:
			if (d < 100) {
				arResId = 1711407315;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407511:
			if (d < 100) {
				arResId = 1711407316;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407512:
			if (d < 100) {
				arResId = 1711407317;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407513:
			if (d < 100) {
				arResId = 1711407318;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407514:
			if (d < 100) {
				arResId = 1711407319;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407476:
			if (d < 100) {
				arResId = 1711407307;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407477:
			if (d < 100) {
				arResId = 1711407322;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407478:
			if (d < 100) {
				arResId = 1711407293;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407479:
			if (d < 100) {
				arResId = 1711407292;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407480:
			if (d < 100) {
				arResId = 1711407295;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407501:
			if (d < 100) {
				arResId = 1711407310;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407503:
			if (d < 100) {
				arResId = 1711407311;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407505:
			if (d < 100) {
				arResId = 1711407312;
			} else {
				arResId = 1711407298;
			}
			break;
		case 1711407507:
			if (d < 100) {
				arResId = 1711407313;
			} else {
				arResId = 1711407298;
			}
			break;
		default:
			// This also catches -1 from an unresolved icon, so the output "resid" can be -1.
			arResId = simpleGuideResId;
		}
		
		return arResId;
	}

	/**
	 * Returns the shared output bundle from the latest conversion. Before any conversion it is
	 * empty.
	 */
	public Bundle getLastestARData() {
		return mARData;
	}
	
	public Bundle simpleGuideToAR(Bundle simpleGuideData) {
		// Must be assigned first, because every getter below reads this field. Returns mARData
		// itself, the same object each call, rather than a new bundle.
		mDataBundle = simpleGuideData;
		int icon = simpleGuideResToARRes(getIconResId(), getRemainDist());
		mARData.putInt("resid", icon);
		mARData.putString("road_name", getRoadName());
		mARData.putInt("remain_dist", getRemainDist());
		return mARData;
	}
}
