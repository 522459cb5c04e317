-- The centre's database, which can't be had here: set up in the local MariaDB by stubs/services.sh.
-- Its rows are put in by the tests themselves.
CREATE DATABASE IF NOT EXISTS emergency120 CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'center'@'localhost' IDENTIFIED BY 'center120';
CREATE USER IF NOT EXISTS 'center'@'%' IDENTIFIED BY 'center120';
GRANT ALL ON emergency120.* TO 'center'@'localhost';
GRANT ALL ON emergency120.* TO 'center'@'%';
CREATE TABLE IF NOT EXISTS emergency120.patient (mobile VARCHAR(20) PRIMARY KEY, name VARCHAR(50));
