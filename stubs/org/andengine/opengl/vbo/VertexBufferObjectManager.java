// Stand-in for AndEngine's VertexBufferObjectManager: no GL buffers exist, it is only passed around.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
