/*
 * Holds one key-mapping preset and writes it as the inner XML of a numbered Key element;
 * KeyMappingQueueXml.toXml wraps each item's output, and its SAX handler fills these fields back
 * in.
 */
package com.android.wiimu.model.cling_callback.playqueue.keymappingqueue;

import com.android.wiimu.model.cling_callback.playqueue.xml.PlayQueueXmlCodec;

public class KeyMappingItem{
	public String name;
	public String url;
	public String picUrl;
	public String metadata;
	public String source = "";
	public boolean includeUrl;
	
	public KeyMappingItem(){
		name = "";
		url = "";
		picUrl = "";
		metadata = "";
		source = "";
		includeUrl = false;
	}
	
	/** 
	 * key mapping项目是否含有名字，如果不含有名字，toxml是空字符串
	 */
	public boolean hasName(){
		return (name != null && name.trim().length() != 0);
	}
	
	/**
	 * Returns an empty string when hasName is false. Each value runs through
	 * PlayQueueXmlCodec.decode and then encode, and null fields become empty elements. Url and
	 * Metadata are written only when includeUrl is set.
	 */
	public String toXml(){
		String xml = "";
		if(hasName()){
			xml += "<Name>" + PlayQueueXmlCodec.encode(PlayQueueXmlCodec.decode(name == null? "" : name)) + "</Name>";
			xml += "<PicUrl>" + PlayQueueXmlCodec.encode(PlayQueueXmlCodec.decode(picUrl == null? "" : picUrl)) + "</PicUrl>";
			xml += "<Source>" + PlayQueueXmlCodec.encode(PlayQueueXmlCodec.decode(source == null? "" : source)) + "</Source>";
			if( includeUrl) {			
				xml += "<Url>" + PlayQueueXmlCodec.encode(PlayQueueXmlCodec.decode(url == null? "" : url)) + "</Url>";
				xml += "<Metadata>" + PlayQueueXmlCodec.encode(PlayQueueXmlCodec.decode(metadata == null? "" : metadata)) + "</Metadata>";
			}
		}
		return xml;
	}
}
