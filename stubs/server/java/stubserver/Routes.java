package stubserver;

/**
 * A part's endpoints of the stub back end. Each class of the package stubserver.routes that
 * implements it (public, with a constructor without arguments) is registered when the back end
 * starts: register adds its routes with {@link StubBackend#route} and names its seed file with
 * {@link StubBackend#seed}.
 */
public interface Routes {
    void register(StubBackend backend);
}
