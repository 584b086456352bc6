package com.duanqu.qupai.project;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the place where a session keeps its project files.
 */
public interface WorkspaceClient {
}
