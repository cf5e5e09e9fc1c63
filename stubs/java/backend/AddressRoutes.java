package backend;

/** The backend stand-in's answers for the address screens' calls (see Backend). */
final class AddressRoutes {

    static void register(Backend backend) {
    }
}
