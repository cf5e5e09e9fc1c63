package backend;

/** The backend stand-in's answers for the shop screens' calls (see Backend). */
final class ShopRoutes {

    static void register(Backend backend) {
    }
}
