/*
 * Holds one key, label and value, each a string that starts empty; the setters store whatever they
 * receive, null included, with no checks.
 */
package app.model;

import java.io.Serializable;

//键值对存储//
public class KeyValueItem implements Serializable {
	private String key = "";
	private String label = "";
	private String value = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
