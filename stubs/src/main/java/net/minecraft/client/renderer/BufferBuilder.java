// Stand-in for Minecraft 1.14.4 (not the game): collects the vertices drawn; nothing reaches a screen.
package net.minecraft.client.renderer;

public class BufferBuilder {
    private int vertexCount;

    public BufferBuilder vertex(double x, double y, double z) {
        return this;
    }

    public void endVertex() {
        ++this.vertexCount;
    }

    public int func_178989_h() {
        return vertexCount;
    }

    public void func_178965_a() {
        this.vertexCount = 0;
    }
}
