package org.teleal.cling.support.contentdirectory.ui;

/**
 * Name under which the content browser's Browse callbacks log.
 */
public abstract class ContentBrowseActionCallback {
}
