/*
 * Holds the config row; getHost returns the stored centerIp value, and id is write-only here.
 */
package db;

public class SysConfigRecord {
	private String id;
	private String centerIp;
	
	//中心地址
	public String getHost() {
		return centerIp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCenterIp(String centerIp) {
		this.centerIp = centerIp;
	}
	
}
