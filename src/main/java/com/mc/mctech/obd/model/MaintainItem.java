package com.mc.mctech.obd.model;

import java.io.Serializable;

public class MaintainItem implements Serializable {
}
