/*
 * Unit tests fixing how Fecha behaves: months are numbered 1 to 12 over Calendar's zero-based
 * months, text is read as "dia/mes/anho" with an optional "hora:minuto", output is unpadded
 * "anho/mes/dia" and "hora:minuto", due dates are added to the current clock rather than to the
 * stored date, and differences are signed whole days. Tests that depend on the clock cannot know
 * the exact instant, so they accept any result between readings taken just before and just after
 * the call.
 */
package norvoLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.Supplier;
import org.junit.Test;

public class FechaTest {

    @Test
    public void creaFechaConDiaMesAnhoYHora() {
        Fecha fecha = new Fecha(25, 12, 2023, 9, 5);
        assertEquals(25, fecha.getDia());
        assertEquals(12, fecha.getMes());
        assertEquals(2023, fecha.getAnho());
        assertEquals(9, fecha.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, fecha.get(Calendar.MINUTE));
        // Seconds come out as zero when only the hour and minute are given.
        assertEquals(0, fecha.get(Calendar.SECOND));

        // The no-argument constructor must read the clock between these two readings.
        long antes = System.currentTimeMillis();
        long ahora = new Fecha().getTimeInMillis();
        assertTrue(antes <= ahora && ahora <= System.currentTimeMillis());
    }

    @Test
    public void mesesDeUnoADoce() {
        Fecha fecha = new Fecha(31, 1, 2024);
        // Month 1 is stored as Calendar.JANUARY, which is 0, so getMes and setMes have to shift by
        // one in each direction.
        assertEquals(Calendar.JANUARY, fecha.get(Calendar.MONTH));
        assertEquals(1, fecha.getMes());
        fecha.setMes(12);
        assertEquals(Calendar.DECEMBER, fecha.get(Calendar.MONTH));
        assertEquals(12, fecha.getMes());
    }

    @Test
    public void leeTextoConYSinHora() {
        Fecha conHora = new Fecha("25/12/2023 9:05");
        assertEquals("2023/12/25", conHora.toString());
        // Minutes are not zero-padded, so "9:05" reads back as "9:5".
        assertEquals("9:5", conHora.getCadenaHora());
        assertEquals("2024/3/1", new Fecha("1/3/2024").toString());
    }

    @Test(expected = NumberFormatException.class)
    public void rechazaTextoQueNoEsDiaMesAnho() {
        // Only slashes separate the parts, and a dash-separated date is rejected with
        // NumberFormatException.
        new Fecha("25-12-2023");
    }

    @Test
    public void cambiaPartesDeLaFecha() {
        Fecha fecha = new Fecha(1, 1, 2000, 0, 0);
        fecha.setDia(25);
        fecha.setMes(12);
        fecha.setAnho(2023);
        fecha.setHora(9);
        fecha.setMinuto(5);
        assertEquals("2023/12/25", fecha.toString());
        assertEquals("9:5", fecha.getCadenaHora());
        fecha.setFecha(29, 2, 2024);
        assertEquals("2024/2/29", fecha.toString());
    }

    @Test
    public void copiaLaFecha() {
        assertEquals("2023/12/25", new Fecha(new Fecha(25, 12, 2023, 9, 5)).toString());
    }

    @Test
    public void vencimientoSumaDiasMesesYAnhosAHoy() {
        // A base date in 2000 is far from today, so a result near today shows that the sums start
        // from the clock and not from this date.
        Fecha vieja = new Fecha(1, 1, 2000);
        assertVence(40, 13, 2, () -> vieja.vencimiento(40, 13, 2));
        // Amounts left out count as zero.
        assertVence(40, 13, 0, () -> vieja.vencimiento(40, 13));
        assertVence(40, 0, 0, () -> vieja.vencimiento(40));
    }

    /** The due date must fall between the same sums made just before and just after the call. */
    private static void assertVence(int dias, int meses, int anhos, Supplier<Fecha> vencimiento) {
        long antes = hoyMas(dias, meses, anhos);
        long vence = vencimiento.get().getTimeInMillis();
        assertTrue(antes <= vence && vence <= hoyMas(dias, meses, anhos));
    }

    private static long hoyMas(int dias, int meses, int anhos) {
        GregorianCalendar hoy = new GregorianCalendar();
        // Days, then months, then years is the order the expected value uses, and the order
        // matters. From 30 January 2023, one day and then one month gives 28 February, while one
        // month and then one day gives 1 March.
        hoy.add(Calendar.DATE, dias);
        hoy.add(Calendar.MONTH, meses);
        hoy.add(Calendar.YEAR, anhos);
        return hoy.getTimeInMillis();
    }

    @Test
    public void lapsoCuentaDiasCompletosEnAmbosSentidos() {
        Fecha desde = new Fecha(28, 2, 2024, 0, 0);
        Fecha hasta = new Fecha(1, 3, 2024, 12, 0);
        // 28 February 00:00 to 1 March 12:00 in 2024 is two days and twelve hours, and dropping
        // the partial day gives 2.
        assertEquals(2, hasta.lapso(desde));
        // Reversing the arguments negates the count, so the half day is dropped toward zero and
        // the result is -2, not -3.
        assertEquals(-2, desde.lapso(hasta));
    }

    @Test
    public void muestraFechaYHora() {
        Fecha fecha = new Fecha(5, 3, 2024, 14, 30);
        assertEquals("2024/3/5", fecha.toString());
        assertEquals("14:30", fecha.getCadenaHora());
    }
}
