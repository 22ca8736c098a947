/*
 * Creates a ModelLoader, given Glide's MultiModelLoaderFactory as the registry.
 */
package app.loader;

/**
 * 构建{@link ModelLoader}的通用接口
 */
public interface ModelLoaderFactory {
    ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory registry);
}
