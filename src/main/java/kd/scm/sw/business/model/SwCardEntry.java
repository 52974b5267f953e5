package kd.scm.sw.business.model;

import java.io.Serializable;
import java.util.Objects;

public class SwCardEntry implements Serializable {
	private static final long serialVersionUID = 2550759247794970109L;

	private String tabStatus;
	private String tabStatusName;
	private String serviceName;
	private String serviceMethod; // 服务方法
	private String openEntityId;
	private String openEntityNumber;
	private String pageparam;
	private String msgconfig; // 待办文案模板

	private String entityId;
	private String entityNumber;

	public String getMsgconfig() {
		return msgconfig;
	}

	public void setMsgconfig(String msgconfig) {
		this.msgconfig = msgconfig;
	}

	public String getOpenEntityId() {
		return openEntityId;
	}

	public void setOpenEntityId(String openEntityId) {
		this.openEntityId = openEntityId;
	}

	public String getOpenEntityNumber() {
		return openEntityNumber;
	}

	public void setOpenEntityNumber(String openentityNumber) {
		this.openEntityNumber = openentityNumber;
	}

	public String getPageparam() {
		return pageparam;
	}

	public void setPageparam(String pageparam) {
		this.pageparam = pageparam;
	}

	public String getTabStatus() {
		return tabStatus;
	}

	public void setTabStatus(String tabStatus) {
		this.tabStatus = tabStatus;
	}

	public String getTabStatusName() {
		return tabStatusName;
	}

	public void setTabStatusName(String tabStatusName) {
		this.tabStatusName = tabStatusName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityNumber() {
		return entityNumber;
	}

	public void setEntityNumber(String entityNumber) {
		this.entityNumber = entityNumber;
	}

	public String getServiceMethod() {
		return serviceMethod;
	}

	public void setServiceMethod(String serviceMethod) {
		this.serviceMethod = serviceMethod;
	}

	@Override
	public String toString() {
		return "SwCardEntry [tabStatus=" + tabStatus + ", tabStatusName=" + tabStatusName + ", serviceName="
				+ serviceName + ", entityId=" + entityId + ", entityNumber=" + entityNumber + ", serviceMethod="
				+ serviceMethod + ", pageparam=" + pageparam + ", openEntityId=" + openEntityId + ", openEntityNumber="
				+ openEntityNumber + ", msgconfig=" + msgconfig + "]";
	}

	/**
	 * Hashes all ten fields, so changing any field of an entry already used as a map key changes
	 * its hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(tabStatus, tabStatusName, serviceName, entityId, entityNumber, serviceMethod, pageparam,
				openEntityId, openEntityNumber, msgconfig);
	}

	
}
