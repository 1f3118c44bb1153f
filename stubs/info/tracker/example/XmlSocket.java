/*
 * Stand-in for the backend's XML socket service on port 8006 (127.0.0.1): one thread per connection reads an
 * XML request up to the end of its root element and dispatches on it. obdReport (the camera report): answer,
 * then read fileLength bytes of picture and keep it with its imei, type, time and position in table "pictures".
 * clientReq (the tasks screens): reqType 5 the task types (table "tasktypes"), reqType 2 the tasks of the imei sent as
 * userName (table "tasks"); taskRequest (a task saved): keeps the fields it sends but the visit item and code, which
 * the task screen does not edit and sends empty; answers errorCode/errorDesc.
 * Task answers are GBK XML.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlSocket {

	private static ServerSocket server;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = new ServerSocket();
			server.setReuseAddress(true);
			server.bind(new InetSocketAddress("127.0.0.1", 8006));
		} catch (Exception e) {
			System.err.println("xml socket stand-in: port 8006: " + e);
			return;
		}
		ServerSocket listening = server;
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket socket = listening.accept();
					Thread connection = new Thread(() -> serve(socket));
					connection.setDaemon(true);
					connection.start();
				} catch (Exception e) {
					return;
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	/** 关闭端口（连接将被拒绝），start() 重新打开 */
	public static synchronized void stop() {
		try {
			server.close();
		} catch (Exception e) {
		}
		server = null;
	}

	private static void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			OutputStream out = socket.getOutputStream();
			String xml = readXml(in);
			// 按请求的根元素分派
			if (xml.contains("<obdReport>")) {
				report(xml, in, out);
			} else if (xml.contains("<clientReq>")) {
				out.write(clientReq(xml).getBytes("GBK"));
			} else if (xml.contains("<taskRequest>")) {
				out.write(saveTask(xml).getBytes("GBK"));
			}
		} catch (Exception e) {
			System.err.println("xml socket stand-in: " + e);
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
	}

	/** 拍照上报：先应答，再收 fileLength 字节的图片 */
	private static void report(String xml, DataInputStream in, OutputStream out) throws Exception {
		out.write(("<?xml version=\"1.0\" encoding=\"GB2312\"?>\n<obdReport><pictureName>" + value(xml, "pictureName")
				+ "</pictureName><result>0</result></obdReport>\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
		byte[] picture = new byte[Integer.parseInt(value(xml, "fileLength"))];
		int first = in.read();
		while (first == '\n' || first == '\r') {
			first = in.read();
		}
		picture[0] = (byte) first;
		in.readFully(picture, 1, picture.length - 1);
		JSONObject row = new JSONObject();
		for (String tag : new String[] { "imei", "pictureName", "type", "time" }) {
			row.put(tag, value(xml, tag));
		}
		row.put("lat", Double.parseDouble(value(xml, "lat")));
		row.put("lng", Double.parseDouble(value(xml, "long")));
		row.put("picture", Base64.getEncoder().encodeToString(picture));
		synchronized (Backend.class) {
			Backend.table("pictures").put(row);
		}
	}

	private static final String[] TASK_TAGS = { "taskId", "taskTitle", "userId", "taskOwner", "beginTime", "endTime",
			"address", "planType", "linkmanId", "linkman", "cusId", "cusName", "planStatus", "taskVisitItem",
			"taskVisitCode", "visitSummary" };

	/** 任务查询：reqType 5 任务类型，reqType 2 该 imei 的任务 */
	private static String clientReq(String xml) throws Exception {
		StringBuilder answer = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<serverResp>");
		synchronized (Backend.class) {
			if (value(xml, "reqType").equals("5")) {
				JSONArray types = Backend.table("tasktypes");
				answer.append("<taskItemList>");
				for (int i = 0; i < types.length(); i++) {
					answer.append("<item><itemid>" + types.getJSONObject(i).getString("itemid") + "</itemid><itemname>"
							+ types.getJSONObject(i).getString("itemname") + "</itemname></item>");
				}
				answer.append("</taskItemList>");
			} else if (value(xml, "reqType").equals("2")) {
				JSONArray tasks = Backend.table("tasks");
				for (int i = 0; i < tasks.length(); i++) {
					if (tasks.getJSONObject(i).getString("imei").equals(value(xml, "userName"))) {
						answer.append("<taskList>");
						for (String tag : TASK_TAGS) {
							answer.append("<" + tag + ">" + tasks.getJSONObject(i).optString(tag) + "</" + tag + ">");
						}
						answer.append("</taskList>");
					}
				}
			}
		}
		return answer.append("</serverResp>\n").toString();
	}

	/** 保存任务：按 taskId 记下发来的各项（事项与拜访项目除外：任务页不改它们，发来的是空的） */
	private static String saveTask(String xml) throws Exception {
		String code = "1";
		String desc = "任务不存在";
		synchronized (Backend.class) {
			JSONArray tasks = Backend.table("tasks");
			for (int i = 0; i < tasks.length(); i++) {
				if (tasks.getJSONObject(i).getString("taskId").equals(value(xml, "taskId"))) {
					for (String tag : TASK_TAGS) {
						if (!tag.startsWith("taskVisit")) {
							tasks.getJSONObject(i).put(tag, value(xml, tag));
						}
					}
					code = "0";
					desc = "success";
				}
			}
		}
		return "<?xml version=\"1.0\" encoding=\"GBK\"?>\n<taskResponse><errorCode>" + code + "</errorCode><errorDesc>"
				+ desc + "</errorDesc></taskResponse>\n";
	}

	/** 读到根元素结束为止 */
	static String readXml(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		String root = null;
		for (int b; (b = in.read()) >= 0;) {
			bytes.write(b);
			if (b != '>') {
				continue;
			}
			String xml = bytes.toString("UTF-8");
			Matcher m = Pattern.compile("<(\\w+)").matcher(xml);
			if (root == null && m.find()) {
				root = m.group(1);
			}
			if (root != null && xml.endsWith("</" + root + ">")) {
				break;
			}
		}
		return bytes.toString("UTF-8");
	}

	static String value(String xml, String tag) {
		int start = xml.indexOf("<" + tag + ">");
		int end = xml.indexOf("</" + tag + ">");
		return start < 0 || end < start ? "" : xml.substring(start + tag.length() + 2, end);
	}
}
