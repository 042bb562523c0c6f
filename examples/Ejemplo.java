import norvoLio.Fecha;

/** Lee dos fechas "dia/mes/anho [hora:minuto]" y muestra los días entre ellas y un vencimiento. */
public class Ejemplo {
    public static void main(String[] args) {
        // Needs two arguments; each is parsed by the Fecha text constructor.
        Fecha desde = new Fecha(args[0]);
        Fecha hasta = new Fecha(args[1]);
        for (Fecha fecha : new Fecha[] {desde, hasta}) {
            System.out.println(fecha + " " + fecha.getCadenaHora());
        }
        System.out.println("días entre ellas: " + hasta.lapso(desde));
        // Counts 30 days from today, not from desde.
        System.out.println("vence en 30 días: " + desde.vencimiento(30));
    }
}
