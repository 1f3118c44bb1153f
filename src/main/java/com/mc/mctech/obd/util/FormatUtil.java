/*
 * Formats a byte count. Below 1048576 it gives truncated kilobytes (2047 gives 1K); otherwise
 * megabytes to one decimal.
 */
package com.mc.mctech.obd.util;

public class FormatUtil {
  public static String formatDataSize(int datasize) {
    if (datasize < 1024 * 1024) {
      return String.format("%dK",datasize / 1024);
    } else {
      return String.format("%.1fM", datasize / (1024 * 1024.0));
    }
  }
}
